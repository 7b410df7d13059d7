/*
 * Moves the banner the ad manager has loaded into the activity's ad container and makes it
 * visible. It then sets the flag that keeps the floating up button hidden.
 */
package theme.typany.com.themepkg;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import theme.typany.com.themepkg.ads.AdLoadListener;

final class AdDisplayListener implements AdLoadListener {
	final MainActivity activity;

	AdDisplayListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void showAdView() {
		// state 2 means the banner has been loaded
		if (activity.adView != null
				&& activity.mAdMobMgr.adState == 2) {
			// Clearing the container first means a repeated call re-adds the same banner rather
			// than failing because it already has this parent.
			activity.adView.removeAllViews();
			AdView adview = activity.mAdMobMgr.adView;
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			activity.adView.addView(adview, layoutParams);
			activity.adView.setVisibility(View.VISIBLE);
			// FloatButtonScrollListener reads this flag and will not show the up button while it
			// is true.
			activity.isAdsShow = true;
		}
	}
}
