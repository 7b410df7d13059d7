/*
 * Routes one interstitial's load events back into AdManager. On load or failure it files the ad
 * into the first slot if that slot is empty, or else overwrites the second. It then forwards the
 * event to the manager's stateListener, and after a failure it may start one retry request.
 */
package theme.typany.com.themepkg.ads;

import android.util.Log;

import theme.typany.com.themepkg.ads.interstitial.InterstitialAdBase;
import theme.typany.com.themepkg.ads.listener.AdsLoaderCallback;

final class InterstitialListener implements AdsLoaderCallback {
    final AdManager manager;
    private InterstitialAdBase ad;

    public InterstitialListener(AdManager manager, InterstitialAdBase interstitialAdBase) {
        this.manager = manager;
        this.ad = interstitialAdBase;
    }

    @Override
    public final void onLoaded() {
        // The first slot is filled once, and after that the second is always replaced. For
        // example, three loads leave first = ad 1 and second = ad 3.
        if(this.manager.slots.first == null) {
            this.manager.slots.first = this.ad;
        } else {
            this.manager.slots.second = this.ad;
        }

        // stateListener is used without a null check, so it must be set before any ad finishes
        // loading.
        this.manager.stateListener.onLoaded();
    }

    @Override
    public final void onFailed() {
        Log.e("InterstitialAdActivity", "current ads failed: " + this.ad.getSource());
        // The failed ad is still stored in a slot, so that showAd skips it and shouldRequestAd
        // counts it as spent.
        this.ad.failed = true;
        if(this.manager.slots.first == null) {
            this.manager.slots.first = this.ad;
        } else {
            this.manager.slots.second = this.ad;
        }

        // The manager's listener hears a failure only when both slots hold failed ads, not when a
        // single ad fails.
        if(this.manager.slots.first != null && this.manager.slots.second != null && this.manager.slots.first.failed && this.manager.slots.second.failed) {
            this.manager.stateListener.onFailed();
        }

        // requestedOnce is set before the request, so a failure of this retry finds it true and
        // does not retry again.
        if(this.manager.shouldRequestAd() && !this.manager.requestedOnce) {
            Log.e(AdManager.TAG, "request ads all failed at first time, request again");
            this.manager.requestedOnce = true;
            this.manager.requestAd("YOUR_INTERSTITIAL_RETRY_AD_UNIT_ID");
        }

    }

    @Override
    public final void onClosed() {
        this.manager.stateListener.onClosed();
    }
}
