package theme.typany.com.themepkg.ads.listener;

/**
 * Outcome of one interstitial: loaded, failed, or closed after showing.
 */
public interface AdsLoaderCallback {
    void onLoaded();
    void onFailed();
    /**
     * Work that waits on the ad, such as applying the theme, resumes here.
     */
    void onClosed();
}
