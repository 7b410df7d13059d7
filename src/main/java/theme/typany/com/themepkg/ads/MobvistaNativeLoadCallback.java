/*
 * Handles the outcome of the Mobvista native load that starts after AdMob fails. Success stores
 * the data and makes the loader the manager's provider. Failure restarts the whole chain from
 * AdMob, up to the shared retry limit.
 */
package theme.typany.com.themepkg.ads;

import android.util.Log;

import theme.typany.com.themepkg.ads.listener.AdSlotState;
import theme.typany.com.themepkg.ads.nativead.AdData;
import theme.typany.com.themepkg.ads.nativead.NativeAdLoader;

final class MobvistaNativeLoadCallback implements AdSlotState {
    final NativeAdLoader mobvistaAd;
    final AdsManager manager;

    MobvistaNativeLoadCallback(AdsManager manager, NativeAdLoader loader) {
        this.manager = manager;
        this.mobvistaAd = loader;
    }

    @Override
    public final void onLoaded(AdData data) {
        // The data is stored before the provider swap, so nativeAd and nativeProvider briefly
        // disagree.
        this.manager.nativeAd = data;
        // The previous provider is destroyed before this loader replaces it.
        if(this.manager.nativeProvider != null) {
            this.manager.nativeProvider.destroy();
        }

        this.manager.nativeProvider = this.mobvistaAd;
    }

    @Override
    public final void onFailed() {
        // Allows three retries per process, each starting again from AdMob. For example, at
        // retryCount 2 it becomes 3 and a retry runs; the next failure sees 3 and stops.
        if(AdsManager.retryCount < 3 && !this.manager.stopped) {
            AdsManager.retryCount++;
            Log.i(AdsManager.TAG, "request native ads failed, retry at times: " + AdsManager.retryCount);
            this.manager.loadNativeAd();
        }

    }
}
