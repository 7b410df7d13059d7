/*
 * Fills AdData from an AdMob content native ad and hands it to the owner's slot. It first cancels
 * the owner's timeout. If the owner is already cancelled, whether by the timeout or by destroy,
 * the ad is dropped. Headline, body and call to action are required, while the advertiser, logo
 * and cover image are copied only when present.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

final class AdmobContentListener implements NativeContentAd.OnContentAdLoadedListener {
    final AdmobNativeAd owner;
    final AdData data;

    AdmobContentListener(AdmobNativeAd admobNativeAd, AdData data) {
        this.owner = admobNativeAd;
        this.data = data;
    }

    @Override
    public final void onContentAdLoaded(NativeContentAd contentAd) {
        Log.i(AdmobNativeAd.TAG, "admob native=> load content ad succeed");
        // Cancelling first stops the timer from reporting a failure after this success.
        this.owner.timeout.cancel();
        if(!this.owner.cancelled) {
            // Kept so that bindView can cast the view to NativeContentAdView and destroy can
            // release the ad.
            this.owner.nativeAd = contentAd;
            this.data.title = contentAd.getHeadline().toString();
            this.data.body = contentAd.getBody().toString();
            this.data.callToAction = contentAd.getCallToAction().toString();
            // The advertiser is optional, and stays unset when it is missing.
            if(contentAd.getAdvertiser() != null) {
                this.data.advertiser = contentAd.getAdvertiser().toString();
            }
            ImageView logoView = new ImageView(this.owner.context);
            if(contentAd.getLogo() != null) {
                logoView.setImageDrawable(contentAd.getLogo().getDrawable());
                // For content ads the logo fills logoUri, the field the app install path fills
                // from the icon.
                this.data.logoUri = contentAd.getLogo().getUri();
                Log.i(AdmobNativeAd.TAG, "admob content native ===> Logo Image: " + contentAd.getLogo().getUri());
            }

            // Only the first image is used. Its drawable is stored alongside the URI, which the
            // app install path does not do.
            List<NativeAd.Image> images = contentAd.getImages();
            if(images.size() > 0) {
                this.data.imageUri = images.get(0).getUri();
                this.data.imageDrawable = images.get(0).getDrawable();
                Log.i(AdmobNativeAd.TAG, "admob content native ===> Cover Image: " + images.get(0).getUri());
            }

            Log.i(AdmobNativeAd.TAG, "admob content native ===> title: " + contentAd.getHeadline().toString());
            Log.i(AdmobNativeAd.TAG, "admob content native ===> Body: " + contentAd.getBody().toString());
            Log.i(AdmobNativeAd.TAG, "admob content native ===> CallToAction: " + contentAd.getCallToAction().toString());

            // Delivers the shared AdData created by AdmobNativeLoadTask to the slot.
            this.owner.slot.onLoaded(this.data);
        }
    }
}
