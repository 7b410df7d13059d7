// Stand-in for the Google Mobile Ads request, an ad service not rebuilt here. Every load of the
// stand-in ads answers on the main looper with a test ad, or with "no fill" once a test calls
// setNoFill(true).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /**
     * Static: holds for later tests until set false.
     */
    static boolean noFill;

    public static void setNoFill(boolean value) {
        noFill = value;
    }

    /** Answers a banner or interstitial load on the main looper. */
    void answer(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
