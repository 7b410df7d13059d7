// Stand-in for the Mobvista native ad handler, an ad service not rebuilt here. Each load answers
// on the main looper with one test campaign, or with a load error once a test calls
// setNoFill(true); a click on a registered view reports the start of its redirection; after
// release() loads answer nothing.
package com.mobvista.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MvNativeHandler {
    /**
     * Static, so it is shared by every handler until set back to false.
     */
    private static boolean noFill;
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;
    private NativeListener.NativeTrackingListener trackingListener;
    private boolean released;

    public MvNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        adListener = listener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
        trackingListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) {
                return;
            }
            if (noFill) {
                adListener.onAdLoadError("no fill");
            } else {
                adListener.onAdLoaded(Collections.singletonList(new Campaign()), 0);
            }
        });
    }

    public void registerView(View view, Campaign campaign) {
        view.setOnClickListener(v -> trackingListener.onStartRedirection(campaign, campaign.getIconUrl()));
    }

    public void unregisterView(View view, Campaign campaign) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    /** Later loads answer nothing. */
    public void release() {
        released = true;
    }
}
