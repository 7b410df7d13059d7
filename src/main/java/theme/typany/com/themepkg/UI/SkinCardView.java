/*
 * A card that sets its skin image's height from its own width before measuring, keeping a fixed
 * aspect ratio.
 */
package theme.typany.com.themepkg.UI;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public class SkinCardView extends CardView {
	public SkinCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// image height keeps a fixed ratio to the card width
		int w = View.MeasureSpec.getSize(widthMeasureSpec);
		int h = (int) (w * 0.7148594f);
		// Example: a 300 px wide card gets a 214 px image. The layout must contain iv_skin, and
		// the height is set before super.onMeasure so this pass uses it.
		findViewById(R.id.iv_skin).getLayoutParams().height = h;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
