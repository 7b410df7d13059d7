/*
 * Tracks the list's total vertical scroll in the activity's totalDy. Once that total exceeds 350
 * density-scaled pixels it shows the floating up button, and below that it hides it;
 * ScrollToTopListener resets the total.
 */
package theme.typany.com.themepkg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import theme.typany.com.themepkg.Utils.ScreenInfoProvider;

final class FloatButtonScrollListener extends RecyclerView.OnScrollListener {
	final MainActivity activity;

	FloatButtonScrollListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		activity.totalDy = activity.totalDy + dy;
		if (MainActivity.isInFront) {
			// Example: at density 3.0 the threshold is 1050 px. At exactly the threshold neither
			// branch runs, so the button keeps its current state.
			if (activity.totalDy > 350 * ScreenInfoProvider.getInstance().getScreenInfo(MainActivity.mContext).density) {
				if (!activity.isAdsShow) {
					activity.img_Float.setVisibility(View.VISIBLE);
					MainActivity.isUpButtonShow = true;
				}
			} else {
				if (activity.totalDy < 350 * ScreenInfoProvider.getInstance().getScreenInfo(MainActivity.mContext).density) {
					activity.img_Float.setVisibility(View.GONE);
					MainActivity.isUpButtonShow = false;
				}
			}
		}
	}
}
