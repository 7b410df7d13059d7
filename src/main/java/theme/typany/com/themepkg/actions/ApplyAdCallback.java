/*
 * Connects an interstitial to the apply step. Only onClosed acts: it calls ApplyState.applyTheme
 * with the click listener's state and holder, so the theme is applied after the ad is dismissed.
 * Load and failure events are ignored here.
 */
package theme.typany.com.themepkg.actions;

import theme.typany.com.themepkg.ads.listener.AdsLoaderCallback;

/**
 * Applies the theme once the interstitial shown before it closes.
 */
final class ApplyAdCallback implements AdsLoaderCallback {
    final ApplyClickListener clickListener;

    ApplyAdCallback(ApplyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onLoaded() {
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onClosed() {
        ApplyState.applyTheme(this.clickListener.state, this.clickListener.holder);
    }
}
