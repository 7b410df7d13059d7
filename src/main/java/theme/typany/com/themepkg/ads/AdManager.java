/*
 * Keeps one process-wide manager that loads AdMob interstitials one at a time and stores up to two
 * finished ads, loaded or failed, in a pair of slots. requestAd destroys the previous current ad,
 * builds a new one wired to an InterstitialListener and starts loading it. The listener then files
 * the ad into a slot when it loads or fails. showAd shows the first slot that is neither used nor
 * failed, falling back to the second, and then requests a fresh ad once both slots are spent. init
 * must run before getInstance, which returns null until then.
 */
package theme.typany.com.themepkg.ads;

import android.content.Context;
import android.util.Log;

import theme.typany.com.themepkg.Utils.AdSlots;
import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.ads.interstitial.AdmobInterstitialAd;
import theme.typany.com.themepkg.ads.interstitial.InterstitialAdBase;
import theme.typany.com.themepkg.ads.listener.AdsLoaderCallback;

public class AdManager {
    static final String TAG = AdManager.class.getSimpleName();
    /**
     * Set only by init, and each call to init replaces it with a fresh manager and empty slots.
     */
    private static AdManager instance;
    public Context context;
    public AdsLoaderCallback stateListener;
    public boolean enabled = true;
    public AdSlots<InterstitialAdBase, InterstitialAdBase> slots = new AdSlots<>();
    private InterstitialAdBase currentAd;
    /**
     * Set by InterstitialListener before its single retry request, so a failed retry does not
     * trigger another one.
     */
    boolean requestedOnce = false;

    private AdManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new AdManager(context);
    }

    public static AdManager getInstance() {
        return instance;
    }

    public final void requestAd(String unitId) {
        // With no network nothing is requested and currentAd keeps its previous value.
        if(AppHelper.isNetworkAvailable(this.context)) {
            // The old ad may still sit in a slot; after destroy its interstitial is null, so a
            // later show on it does nothing.
            if(this.currentAd != null) {
                this.currentAd.destroy();
            }

            this.currentAd = new AdmobInterstitialAd(this.context, unitId);
            this.currentAd.setListener(new InterstitialListener(this, this.currentAd));
            this.currentAd.load();
        }

    }

    public final void showAd() {
        // The first slot wins when it is usable; for example, if the first slot is used and the
        // second is loaded, the second is shown.
        if(this.slots.first != null && !this.slots.first.used && !this.slots.first.failed) {
            this.slots.first.show();
            this.slots.first.shown = true;
            this.slots.first.used = true;
        } else if(this.slots.second != null && !this.slots.second.used && !this.slots.second.failed) {
            this.slots.second.show();
            this.slots.second.shown = true;
            this.slots.second.used = true;
        }

        // After a show, this is true only when neither slot has an unused, unfailed ad left.
        if(this.shouldRequestAd()) {
            Log.e(TAG, "need request inters ads again.");
            this.requestAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
        }

    }

    /**
     * True only when enabled and each slot is null, used or failed. For example, first used and
     * second null gives true; first loaded and unused gives false.
     */
    final boolean shouldRequestAd() {
        return !this.enabled ? false : (this.slots.first == null || this.slots.first.used
                || this.slots.first.failed) && (this.slots.second == null
                || this.slots.second.used || this.slots.second.failed);
    }
}
