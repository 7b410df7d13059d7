/*
 * Holds one skin card's image and title views, plus the id and URI that the click listener reads
 * back through the card's tag.
 */
package theme.typany.com.themepkg.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

final class SkinViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Filled on each bind, not at creation.
	 */
	public String skinId;
	public ImageView thumbView;
	public TextView titleView;
	public String skinUri;

	public SkinViewHolder(View itemView) {
		super(itemView);
		thumbView = itemView.findViewById(R.id.iv_skin);
		titleView = itemView.findViewById(R.id.tv_title);
	}
}
