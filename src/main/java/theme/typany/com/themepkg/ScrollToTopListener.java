/*
 * Jumps the list back to its first item and hides the floating up button.
 */
package theme.typany.com.themepkg;

import android.util.Log;
import android.view.View;

final class ScrollToTopListener implements View.OnClickListener {
	final MainActivity activity;

	ScrollToTopListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.img_Float.setVisibility(View.GONE);
		activity.mRecyclerView.scrollToPosition(0);
		// Restarts the running total that FloatButtonScrollListener compares against its
		// threshold.
		activity.totalDy = 0;
		Log.i("ThemeApk", "scroll to top");
	}
}
