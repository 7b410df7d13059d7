// Stand-in for a Google Mobile Ads content ad (see NativeAd).
package com.google.android.gms.ads.formats;

import android.content.Context;

public class NativeContentAd extends NativeAd {
    public NativeContentAd(Context context) {
        super(context);
    }

    public CharSequence getAdvertiser() {
        return "Test advertiser";
    }

    public Image getLogo() {
        return icon;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
