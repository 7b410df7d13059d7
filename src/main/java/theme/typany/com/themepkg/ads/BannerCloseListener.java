package theme.typany.com.themepkg.ads;

/**
 * Hears that the banner has closed or failed to load.
 */
public interface BannerCloseListener {
    /**
     * MainActivity hides the banner slot here and clears isAdsShow.
     */
    void onClosed();
}
