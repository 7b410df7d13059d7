/*
 * Builds views for Google native ads and keeps one cached view per layout: an app-install view for
 * APP_INSTALL and a content view for every other adType. On first use of each layout, it inflates
 * the view and registers its child views with the SDK's ad view through the setters. Each call
 * then rewrites the text and pictures. The install view shows title, body, call to action and
 * icon. The content view also shows advertiser, image and logo.
 */
package theme.typany.com.themepkg.ads.viewbuilder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import theme.typany.com.themepkg.ads.nativead.AdData;
import theme.typany.com.themepkg.ads.nativead.AdType;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public class NativeViewBuilder extends ViewBuilder {
    private static final String TAG = NativeViewBuilder.class.getSimpleName();
    private NativeAppInstallAdView appInstallAdView;
    private NativeContentAdView contentAdView;
    private Context context;
    private ViewGroup parent;

    public NativeViewBuilder(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.parent = viewGroup;
    }

    @Override
    public final View createView(AdData adData) {
        // Anything other than APP_INSTALL, including an unexpected value, falls through to the
        // content layout.
        if (adData.adType == AdType.APP_INSTALL) {
            Log.i(TAG, "create view for app install ads.");
            // Registration happens only once, when the view is first inflated; later calls reuse
            // the same child views.
            if (this.appInstallAdView == null) {
                this.appInstallAdView = (NativeAppInstallAdView) LayoutInflater.from(this.context).inflate(R.layout.advanced_ads_install_item, this.parent, false);
                this.appInstallAdView.setHeadlineView(this.appInstallAdView.findViewById(R.id.appinstall_headline));
                this.appInstallAdView.setBodyView(this.appInstallAdView.findViewById(R.id.appinstall_descprition));
                this.appInstallAdView.setCallToActionView(this.appInstallAdView.findViewById(R.id.appinstall_call_to_action));
                this.appInstallAdView.setIconView(this.appInstallAdView.findViewById(R.id.appinstall_app_icon));
                // A media view is registered here, but createView never fills it.
                this.appInstallAdView.setMediaView(this.appInstallAdView.findViewById(R.id.appinstall_media));
            }
            ((TextView) this.appInstallAdView.getHeadlineView()).setText(adData.title);
            ((TextView) this.appInstallAdView.getBodyView()).setText(adData.body);
            ((Button) this.appInstallAdView.getCallToActionView()).setText(adData.callToAction);
            // Passes a null URI string when there is no logo instead of hiding the icon.
            ImageLoader.getInstance().displayImage(adData.logoUri == null ? null : adData.logoUri.toString(), (ImageView) this.appInstallAdView.getIconView());
            // Returned without touching advertiser or the image drawable, which this layout does
            // not show.
            return this.appInstallAdView;
        }
        Log.i(TAG, "create view for content.");
        // Inflated separately from the install view, so switching ad types never reuses the wrong
        // layout.
        if (this.contentAdView == null) {
            this.contentAdView = (NativeContentAdView) LayoutInflater.from(this.context).inflate(R.layout.advanced_ads_content_item, this.parent, false);
            this.contentAdView.setHeadlineView(this.contentAdView.findViewById(R.id.contentad_headline));
            this.contentAdView.setImageView(this.contentAdView.findViewById(R.id.contentad_image));
            this.contentAdView.setBodyView(this.contentAdView.findViewById(R.id.contentad_body));
            this.contentAdView.setCallToActionView(this.contentAdView.findViewById(R.id.contentad_call_to_action));
            this.contentAdView.setLogoView(this.contentAdView.findViewById(R.id.contentad_logo));
            this.contentAdView.setAdvertiserView(this.contentAdView.findViewById(R.id.contentad_advertiser));
        }
        ((TextView) this.contentAdView.getHeadlineView()).setText(adData.title);
        ((TextView) this.contentAdView.getBodyView()).setText(adData.body);
        ((TextView) this.contentAdView.getCallToActionView()).setText(adData.callToAction);
        ((TextView) this.contentAdView.getAdvertiserView()).setText(adData.advertiser);
        if (adData.imageDrawable != null) {
            ((ImageView) this.contentAdView.findViewById(R.id.contentad_image)).setImageDrawable(adData.imageDrawable);
        } else {
            ((ImageView) this.contentAdView.findViewById(R.id.contentad_image)).setImageDrawable(null);
        }
        // With no logo, the view is hidden rather than cleared. It is shown again for the next ad
        // that has one.
        if (adData.logoUri == null) {
            this.contentAdView.getLogoView().setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(adData.logoUri.toString(), (ImageView) this.contentAdView.getLogoView());
            this.contentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        return this.contentAdView;
    }
}
