/*
 * Forwards AdMob interstitial events to the owning ad's listener and tracks a stat event for each
 * one. Loaded, closed and failed reach the AdsLoaderCallback, which AdManager sets to an
 * InterstitialListener. Opened and left-application are only tracked.
 */
package theme.typany.com.themepkg.ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.StatEvent;

final class AdmobInterstitialListener extends AdListener {
    final AdmobInterstitialAd owner;

    AdmobInterstitialListener(AdmobInterstitialAd admobInterstitialAd) {
        this.owner = admobInterstitialAd;
    }

    @Override
    public final void onAdLoaded() {
        EventTracker.getInstance().track(StatEvent.INTERSTITIAL_LOADED);
        // owner.listener is used without a check, which relies on AdManager.requestAd setting it
        // before load.
        this.owner.listener.onLoaded();
        Log.i(AdmobInterstitialAd.TAG, "admob ads loaded.");
    }

    @Override
    public final void onAdClosed() {
        EventTracker.getInstance().track(StatEvent.INTERSTITIAL_CLOSED);
        this.owner.listener.onClosed();
        Log.i(AdmobInterstitialAd.TAG, "admob ads dismissed.");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        EventTracker.getInstance().track(StatEvent.INTERSTITIAL_FAILED);
        // This is how a failure reaches InterstitialListener.onFailed, which marks the ad failed
        // and may retry.
        this.owner.listener.onFailed();
        Log.i(AdmobInterstitialAd.TAG, "admob ads load fail: " + errorCode);
    }

    @Override
    public final void onAdLeftApplication() {
        EventTracker.getInstance().track(StatEvent.INTERSTITIAL_LEFT_APP);
        super.onAdLeftApplication();
    }

    @Override
    public final void onAdOpened() {
        EventTracker.getInstance().track(StatEvent.INTERSTITIAL_OPENED);
        super.onAdOpened();
    }
}
