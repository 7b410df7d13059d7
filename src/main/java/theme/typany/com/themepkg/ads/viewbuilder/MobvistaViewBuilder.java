/*
 * Builds the Mobvista ad view. One RelativeLayout is inflated on first use and reused for every
 * later ad, so each call overwrites the previous ad's text and pictures. The image and logo are
 * cleared when the new ad lacks them, so an earlier ad's pictures are not left showing. The logo
 * loads through ImageLoader from its URI; the main image is set from an already-loaded drawable.
 */
package theme.typany.com.themepkg.ads.viewbuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import theme.typany.com.themepkg.ads.nativead.AdData;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public final class MobvistaViewBuilder extends ViewBuilder {
    RelativeLayout rootView;
    private int density;
    private Context context;
    private ViewGroup parent;
    private int screenWidth;

    public MobvistaViewBuilder(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.parent = viewGroup;
        // Rounded to a whole factor; for example, a density of 2.625 becomes 3.
        this.density = Math.round(context.getResources().getDisplayMetrics().density);
        // Width in raw pixels, read once when the builder is made.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final View createView(AdData adData) {
        if (this.rootView == null) {
            // Inflating with the parent but attachToRoot false gives the view the parent's layout
            // params without adding it. The caller must add the returned view.
            this.rootView = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.mobvista_ads_content_item, this.parent, false);
        }
        ((TextView) this.rootView.findViewById(R.id.contentad_headline)).setText(adData.title);
        ((TextView) this.rootView.findViewById(R.id.contentad_body)).setText(adData.body);
        ((TextView) this.rootView.findViewById(R.id.contentad_call_to_action)).setText(adData.callToAction);
        ((TextView) this.rootView.findViewById(R.id.contentad_advertiser)).setText(adData.advertiser);
        // Cleared when absent, because the reused view could still hold the previous ad's image.
        if (adData.imageDrawable != null) {
            ((ImageView) this.rootView.findViewById(R.id.contentad_image)).setImageDrawable(adData.imageDrawable);
        } else {
            ((ImageView) this.rootView.findViewById(R.id.contentad_image)).setImageDrawable(null);
        }
        if (adData.logoUri != null) {
            // ImageLoader fills the logo view asynchronously, so the view can be returned before
            // the logo appears.
            ImageLoader.getInstance().displayImage(adData.logoUri.toString(), (ImageView) this.rootView.findViewById(R.id.contentad_logo));
        } else {
            ((ImageView) this.rootView.findViewById(R.id.contentad_logo)).setImageDrawable(null);
        }
        // The same instance is returned on every call, so it must not be placed in two parents at
        // once.
        return this.rootView;
    }
}
