/*
 * Wraps an AdMob InterstitialAd behind InterstitialAdBase. The constructor sets the unit id and
 * records the creation time. load attaches AdmobInterstitialListener, which forwards SDK events to
 * the listener set on the base class, and starts the request. show sends a pingback with the time
 * elapsed since creation when a network is available, then displays the ad unless destroy has run.
 */
package theme.typany.com.themepkg.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.Utils.ErrorListener;
import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.SuccessListener;
import theme.typany.com.themepkg.http.HttpClient;

public class AdmobInterstitialAd extends InterstitialAdBase {
    static final String TAG = AdmobInterstitialAd.class.getSimpleName();
    private InterstitialAd interstitial;
    /**
     * Cleared by destroy, so a destroyed ad never displays.
     */
    private boolean autoShow = true;
    private AdRequest.Builder requestBuilder;
    private AdListener adListener = new AdmobInterstitialListener(this);
    /**
     * Wall-clock milliseconds at construction, not when loading finished; the pingback's time is
     * measured from here.
     */
    private long loadTime;

    public AdmobInterstitialAd(Context context, String unitId) {
        this.interstitial = new InterstitialAd(context);
        Log.i(TAG, "init admob ads with unitid: " + unitId);
        this.interstitial.setAdUnitId(unitId);
        this.requestBuilder = new AdRequest.Builder();
        loadTime = new Date().getTime();
    }

    @Override
    public final void load() {
        // An exception here is printed and swallowed. No listener callback follows, so the ad
        // never reaches an AdManager slot.
        try {
            this.interstitial.setAdListener(this.adListener);
            this.interstitial.loadAd(this.requestBuilder.build());
            Log.i(TAG, "start load admob ads.");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public final String getSource() {
        return "admob";
    }

    @Override
    public final void show() {
        Log.i(TAG, "=> show admob ads.");
        if(this.interstitial != null) {
            long time = new Date().getTime();
            EventTracker tracker = EventTracker.getInstance();
            // The elapsed time replaces the literal 0. For example, created at 1000 ms and shown
            // at 4500 ms gives "time":3500.
            String payload = "[{\"adsource\":\"Admob\",\"place\":\"TApkOpen\",\"time\":0}]"
                    .replace("\"time\":0", "\"time\":" + (time - loadTime));
            if(AppHelper.isNetworkAvailable(tracker.context)) {
                HttpClient client = new HttpClient();
                // The JSON payload is appended raw as the b17 parameter after EventTracker's
                // standard parameters.
                String params = EventTracker.paramBuilder.build() + "&b17=" + payload;
                String request = client.request("http://pingback.example/themepkg.gif", params);
                Log.i("RequestPersister", "send pingback: " + params);
                // The pingback is sent through the tracker with its success and error listeners,
                // before the ad itself is shown.
                tracker.post("http://collect.example/q", request, new SuccessListener(tracker, (byte)0), new ErrorListener(tracker, (byte)0));
            }

            if(this.autoShow) {
                this.interstitial.show();
            }
        }

    }

    @Override
    public final void destroy() {
        // Nulling interstitial makes show skip both the pingback and the display. A load already
        // in flight can still deliver callbacks through the listener.
        this.autoShow = false;
        this.interstitial = null;
    }
}
