/*
 * A single five-second countdown for a NativeAdLoader. The tick interval equals the duration, so
 * onTick has no work. When it finishes, it marks the loader cancelled and reports slot failure,
 * unless RedirectionListener cancelled it first.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.os.CountDownTimer;

final class TimeoutTimer extends CountDownTimer {
    final NativeAdLoader owner;

    TimeoutTimer(NativeAdLoader nativeAdLoader) {
        super(5000L, 5000L);
        this.owner = nativeAdLoader;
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
