/*
 * Reports AdMob native load failures to the owner's slot after stopping its timeout; open and
 * close events are ignored.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class AdmobNativeListener extends AdListener {
    final AdmobNativeAd owner;

    AdmobNativeListener(AdmobNativeAd admobNativeAd) {
        this.owner = admobNativeAd;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.i(AdmobNativeAd.TAG, "admob native=> load ads failed: " + errorCode);
        // Stops the timer before reporting, so the timer does not report a second failure
        // afterwards.
        this.owner.timeout.cancel();
        this.owner.slot.onFailed();
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }
}
