/*
 * Receives the result of an AdMob native load started by AdsManager.loadNativeAd. On success it
 * stores the ad data and the AdmobNativeAd as the manager's current provider. On failure it starts
 * a Mobvista load whose own callback may retry the whole AdMob-then-Mobvista sequence.
 */
package theme.typany.com.themepkg.ads;

import android.util.Log;

import theme.typany.com.themepkg.ads.listener.AdSlotState;
import theme.typany.com.themepkg.ads.nativead.AdData;
import theme.typany.com.themepkg.ads.nativead.AdmobNativeAd;
import theme.typany.com.themepkg.ads.nativead.MobvistaNativeLoadTask;
import theme.typany.com.themepkg.ads.nativead.NativeAdLoader;

final class AdmobNativeLoadCallback implements AdSlotState {
    final AdsManager manager;
    final AdmobNativeAd nativeAd;

    AdmobNativeLoadCallback(AdsManager manager, AdmobNativeAd admobNativeAd) {
        this.manager = manager;
        this.nativeAd = admobNativeAd;
    }

    @Override
    public final void onLoaded(AdData data) {
        // Unlike the Mobvista callback, this one does not destroy a provider that is already there
        // before replacing it.
        this.manager.nativeAd = data;
        this.manager.nativeProvider = this.nativeAd;
    }

    @Override
    public final void onFailed() {
        // AdMob failed, fall back to Mobvista native ads.
        NativeAdLoader loader = new NativeAdLoader(this.manager.context);
        loader.setSlot(new MobvistaNativeLoadCallback(this.manager, loader));
        Log.i(NativeAdLoader.TAG, "mobvista native=> start load native mobvista ads.");
        // The timer starts on the calling thread before the load thread. The load runs on a new
        // thread, which MobvistaNativeLoadTask gives its own Looper.
        loader.timeout.start();
        (new Thread(new MobvistaNativeLoadTask(loader))).start();
    }
}
