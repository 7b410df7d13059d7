// Stand-in for the Mobvista media view (see out.MvNativeHandler): a frame that holds its campaign.
package com.mobvista.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mobvista.msdk.out.Campaign;

public class MVMediaView extends FrameLayout {
    private Campaign campaign;

    public MVMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(Campaign campaign) {
        this.campaign = campaign;
    }
}
