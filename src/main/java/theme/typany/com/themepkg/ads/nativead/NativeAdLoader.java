/*
 * Mobvista counterpart of AdmobNativeAd under AdBinder. The constructor asks the Mobvista SDK to
 * preload one ad for the unit. Later, MobvistaNativeLoadTask creates the handler on its own
 * thread, and MobvistaNativeListener stores the campaign and converts it through toAdData.
 * bindView registers a view with the handler and passes the campaign to the view's media view, and
 * destroy unregisters that view and releases the handler.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.nativex.view.MVMediaView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.HashMap;
import java.util.Map;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public class NativeAdLoader extends AdBinder {
    public static final String TAG = NativeAdLoader.class.getSimpleName();
    Campaign campaign;
    /**
     * Read by MobvistaNativeListener, which drops a loaded campaign when this is true.
     */
    boolean cancelled = false;
    Context context;
    /**
     * Null until MobvistaNativeLoadTask runs, and bindView and destroy do nothing while it is
     * null.
     */
    MvNativeHandler handler;
    /**
     * Started by AdmobNativeLoadCallback before the load thread.
     */
    public CountDownTimer timeout = new TimeoutTimer(this);
    private View view;

    public NativeAdLoader(Context context) {
        this.context = context;
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> preloadProperties = new HashMap<>();
        // The unit, video size and ad count match the load task's properties, so the preload
        // covers the same request.
        preloadProperties.put("layout_type", 0);
        preloadProperties.put("unit_id", "YOUR_MOBVISTA_UNIT_ID");
        preloadProperties.put("native_video_width", 1024);
        preloadProperties.put("native_video_height", 720);
        preloadProperties.put("videoSupport", true);
        preloadProperties.put("ad_num", 1);
        sdk.preload(preloadProperties);
    }

    /**
     * Copies name, description and call to action as title, body and call to action, and parses
     * the icon and image URLs into URIs. The result is always tagged CONTENT with source
     * "MOB_VISTA".
     */
    static AdData toAdData(Campaign campaign) {
        AdData adData = new AdData("MOB_VISTA");
        adData.title = campaign.getAppName().toString();
        adData.body = campaign.getAppDesc().toString();
        adData.callToAction = campaign.getAdCall().toString();
        adData.logoUri = Uri.parse(campaign.getIconUrl());
        adData.imageUri = Uri.parse(campaign.getImageUrl());
        adData.adType = AdType.CONTENT;
        return adData;
    }

    @Override
    public final void bindView(View view) {
        if(this.handler != null) {
            // Remembered so that destroy unregisters the same view.
            this.view = view;
            // The view must contain an MVMediaView with id media_view, otherwise the lookup or
            // cast fails.
            this.handler.registerView(view, this.campaign);
            ((MVMediaView)view.findViewById(R.id.media_view)).setNativeAd(this.campaign);
        }

    }

    @Override
    public final void destroy() {
        if(this.handler != null) {
            // If bindView never ran, view is still null here.
            this.handler.unregisterView(this.view, this.campaign);
            this.handler.release();
            this.view = null;
        }

    }
}
