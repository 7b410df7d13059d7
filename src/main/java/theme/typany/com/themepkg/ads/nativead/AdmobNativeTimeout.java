/*
 * Fires once, 5000 ms after start. If no listener has cancelled it by then, it marks the owner
 * cancelled, so a late ad is dropped, and reports failure to the slot.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.os.CountDownTimer;

final class AdmobNativeTimeout extends CountDownTimer {
    final AdmobNativeAd owner;

    AdmobNativeTimeout(AdmobNativeAd admobNativeAd) {
        super(5000L, 5000L);
        this.owner = admobNativeAd;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.owner.cancelled = true;
        this.owner.slot.onFailed();
    }
}
