/*
 * Process-wide holder for the current native ad: its data in nativeAd and the object that binds it
 * to views in nativeProvider. loadNativeAd starts an AdMob attempt, and the callbacks either fill
 * both fields or fall back to Mobvista. Retries are capped by the shared retryCount. init must run
 * before getInstance.
 */
package theme.typany.com.themepkg.ads;

import android.content.Context;

import theme.typany.com.themepkg.ads.nativead.AdBinder;
import theme.typany.com.themepkg.ads.nativead.AdData;
import theme.typany.com.themepkg.ads.nativead.AdmobNativeAd;
import theme.typany.com.themepkg.ads.nativead.AdmobNativeLoadTask;

public class AdsManager {
    static final String TAG = AdsManager.class.getSimpleName();
    private static AdsManager instance;
    /**
     * Static, so retries are counted across every load in the process. MobvistaNativeLoadCallback
     * stops retrying once it reaches 3.
     */
    static int retryCount = 0;
    /**
     * When true, a Mobvista failure ends the chain without a retry.
     */
    public boolean stopped = false;
    public AdData nativeAd;
    public AdBinder nativeProvider;
    Context context;

    private AdsManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new AdsManager(context);
    }

    public static AdsManager getInstance() {
        return instance;
    }

    public final void loadNativeAd() {
        AdmobNativeAd admobNativeAd = new AdmobNativeAd(context);
        admobNativeAd.setSlot(new AdmobNativeLoadCallback(this, admobNativeAd));
        // AdmobNativeTimeout reports onFailed after 5 seconds unless a listener cancels it first.
        admobNativeAd.timeout.start();
        (new Thread(new AdmobNativeLoadTask(admobNativeAd))).start();
    }
}
