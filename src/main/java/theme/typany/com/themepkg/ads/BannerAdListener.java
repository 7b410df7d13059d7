/*
 * Relays banner AdView events to AdMobManager: it records the load state in adState, tracks a stat
 * event and calls the manager's optional listeners.
 */
package theme.typany.com.themepkg.ads;

import com.google.android.gms.ads.AdListener;

import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.StatEvent;

final class BannerAdListener extends AdListener {
    final AdMobManager bannerAd;

    BannerAdListener(AdMobManager manager) {
        this.bannerAd = manager;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if(this.bannerAd.closeListener != null) {
            this.bannerAd.closeListener.onClosed();
        }

    }

    @Override
    public final void onAdLoaded() {
        // 2 marks a loaded banner for anyone who reads adState.
        this.bannerAd.adState = 2;
        EventTracker.getInstance().track(StatEvent.BANNER_LOADED);
        if(this.bannerAd.loadListener != null) {
            this.bannerAd.loadListener.showAdView();
        }

    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.bannerAd.adState = 3;
        EventTracker.getInstance().track(StatEvent.BANNER_FAILED);
        // Failure also calls showAdView, so the load listener hears both outcomes and must read
        // adState, 2 or 3, to tell them apart.
        if(this.bannerAd.loadListener != null) {
            this.bannerAd.loadListener.showAdView();
        }

        // A failed banner also notifies the close listener, so the caller handles it the same way
        // as a banner the user closed.
        if(this.bannerAd.closeListener != null) {
            this.bannerAd.closeListener.onClosed();
        }

    }

    @Override
    public final void onAdOpened() {
        EventTracker.getInstance().track(StatEvent.BANNER_OPENED);
        super.onAdOpened();
    }
}
