package theme.typany.com.themepkg.ads.interstitial;

import theme.typany.com.themepkg.ads.listener.AdsLoaderCallback;

/**
 * One interstitial in AdManager's slots. failed marks a load that failed, used and shown an ad
 * that was shown.
 */
public abstract class InterstitialAdBase {
    public AdsLoaderCallback listener;
    /**
     * Public so AdManager and callers can read them: a ready slot has failed false, and a clicked
     * one gets used true.
     */
    public boolean used;
    public boolean failed;
    public boolean shown;

    public final void setListener(AdsLoaderCallback listener) {
        this.listener = listener;
    }

    public abstract void load();

    public abstract void show();

    public abstract void destroy();

    public abstract String getSource();
}
