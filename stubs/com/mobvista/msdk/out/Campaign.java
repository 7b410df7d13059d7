// Stand-in for a Mobvista ad (see MvNativeHandler): a test campaign.
package com.mobvista.msdk.out;

public class Campaign {
    static final String ICON_URL = "android.resource://android/" + android.R.drawable.sym_def_app_icon;

    public String getAppName() {
        return "Test campaign";
    }

    public String getAppDesc() {
        return "This is a test campaign.";
    }

    public String getAdCall() {
        return "Install";
    }

    public String getIconUrl() {
        return ICON_URL;
    }

    /**
     * Gives the icon resource, not a separate image.
     */
    public String getImageUrl() {
        return ICON_URL;
    }
}
