// Stand-in for a Google Mobile Ads app-install ad (see NativeAd).
package com.google.android.gms.ads.formats;

import android.content.Context;

public class NativeAppInstallAd extends NativeAd {
    public NativeAppInstallAd(Context context) {
        super(context);
    }

    public Image getIcon() {
        return icon;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
