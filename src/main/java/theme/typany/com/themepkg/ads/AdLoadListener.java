package theme.typany.com.themepkg.ads;

/**
 * Hears that the banner's load has ended; AdMobManager.adState tells whether it loaded.
 */
public interface AdLoadListener {
    /**
     * Called after success and failure alike, so adState must be checked before showing.
     */
    void showAdView();
}
