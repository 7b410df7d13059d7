/*
 * Binds a list of ThemeItem records to skin cards, showing each title and a thumbnail loaded
 * through Universal Image Loader. All cards share one click listener, which finds the bound holder
 * through the card's tag. Callers assign skins and contextRef directly; while skins is null the
 * list is empty.
 */
package theme.typany.com.themepkg.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.ref.WeakReference;
import java.util.List;

import theme.typany.com.themepkg.model.ThemeItem;
import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public class SuggestSkinAdapter extends RecyclerView.Adapter {

	public List<ThemeItem> skins;
	public WeakReference<Context> contextRef;
	private final DisplayImageOptions imageOptions;
	/**
	 * A single instance serves every holder, because it tells cards apart by their tag.
	 */
	View.OnClickListener clickListener = new SkinItemClickListener(this);


	public SuggestSkinAdapter() {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheOnDisk(true);
		builder.cacheInMemory(false);
		builder.showImageOnFail(R.drawable.skin_default);
		builder.showImageOnLoading(R.drawable.skin_default);
		builder.bitmapConfig(Bitmap.Config.ARGB_8888);
		imageOptions = builder.build();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SkinViewHolder vh = (SkinViewHolder) holder;
		ThemeItem skin = skins.get(position);

		vh.titleView.setText(skin.title);
		Log.i("ThemeApk", "get theme. " + skin.title + " url: " + skin.summary);

		vh.itemView.setTag(vh);
		vh.skinId = skin.key;
		// The item's author field is used as the package URI for the click, and summary as the
		// thumbnail location.
		vh.skinUri = skin.author;
		String url = skin.summary;

		// local paths are loaded as file URIs
		if (!url.startsWith("http") && !url.startsWith("file")) {
			url = "file://" + url;
		}
		ImageLoader.getInstance().displayImage(url, new ImageViewAware(vh.thumbView), imageOptions);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_skin, parent, false);
		SkinViewHolder vh = new SkinViewHolder(v);
		vh.itemView.setOnClickListener(clickListener);
		return vh;
	}

	@Override
	public int getItemCount() {
		// Returns 0 until skins is assigned, so the adapter can be attached before data arrives.
		return skins == null ? 0 : skins.size();
	}
}
