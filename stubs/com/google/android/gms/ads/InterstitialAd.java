// Stand-in for the Google Mobile Ads interstitial (see AdRequest): show() reports the ad opened,
// then closed, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adListener);
    }

    /**
     * Opens even unloaded, unlike the real interstitial.
     */
    public void show() {
        handler.post(adListener::onAdOpened);
        handler.post(adListener::onAdClosed);
    }
}
