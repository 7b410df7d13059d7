/*
 * Creates a smart-banner AdView and starts loading it, but only when Google Play services report
 * success. It exposes the view and a numeric adState, which BannerAdListener updates. Callers
 * attach loadListener and closeListener, which that listener calls on load, failure and close.
 */
package theme.typany.com.themepkg.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GoogleApiAvailability;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public final class AdMobManager {
    /**
     * Stays 0 when Play services are unavailable, and adView stays null in that case. It is 1
     * after the constructor starts a load, and BannerAdListener sets it to 2 on load and 3 on
     * failure.
     */
    public int adState = 0;
    public AdView adView;
    public AdLoadListener loadListener;
    public BannerCloseListener closeListener;
    private Context context;

    public AdMobManager(Context context) {
        this.context = context;
        if (this.isPlayServicesAvailable()) {
            AdView adView = new AdView(this.context);
            adView.setAdUnitId(context.getString(R.string.ad_banner_id));
            adView.setAdSize(AdSize.SMART_BANNER);
            this.adView = adView;
            adView.setAdListener(new BannerAdListener(this));
            adView.loadAd(new AdRequest.Builder().build());
            this.adState = 1;
        }

    }

    /**
     * Compares against 0, the ConnectionResult.SUCCESS code. Any exception thrown by the check is
     * printed and treated as unavailable.
     */
    public final boolean isPlayServicesAvailable() {
        boolean available = false;

        try {
            available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == 0;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return available;
    }
}
