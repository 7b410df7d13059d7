/*
 * Fills AdData from an AdMob app install native ad and hands it to the owner's slot. It first
 * cancels the owner's timeout. If the timeout has already fired, or destroy has marked the owner
 * cancelled, the ad is dropped and nothing more is reported from here.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.util.Log;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.List;

final class AdmobAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final AdmobNativeAd owner;
    final AdData data;

    AdmobAppInstallListener(AdmobNativeAd admobNativeAd, AdData data) {
        this.owner = admobNativeAd;
        this.data = data;
    }

    @Override
    public final void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        Log.i(AdmobNativeAd.TAG, "admob native=> load app install ad succeed");
        // Cancelling first stops the timer from reporting a failure after this success.
        this.owner.timeout.cancel();
        if(!this.owner.cancelled) {
            // Kept so that bindView and destroy can act on the SDK object.
            this.owner.nativeAd = appInstallAd;
            // Headline, body and call to action are converted with toString without a null check,
            // so each must be present.
            this.data.title = appInstallAd.getHeadline().toString();
            this.data.body = appInstallAd.getBody().toString();
            this.data.callToAction = appInstallAd.getCallToAction().toString();
            List<NativeAd.Image> images = appInstallAd.getImages();
            // Only the first image is used, and a null or empty list leaves imageUri unset.
            if(images != null && images.size() > 0) {
                this.data.imageUri = images.get(0).getUri();
                Log.i(AdmobNativeAd.TAG, "admob native ===> : Cover " + images.get(0).getUri());
            }

            if(appInstallAd.getIcon() != null) {
                this.data.logoUri = appInstallAd.getIcon().getUri();
            }

            // APP_INSTALL matches the NativeAppInstallAdView that AdmobNativeAd.bindView casts to
            // for this ad.
            this.data.adType = AdType.APP_INSTALL;
            Log.i(AdmobNativeAd.TAG, "admob native ===> title: " + appInstallAd.getHeadline().toString());
            Log.i(AdmobNativeAd.TAG, "admob native ===> Body: " + appInstallAd.getBody().toString());
            Log.i(AdmobNativeAd.TAG, "admob native ===> CallToAction: " + appInstallAd.getCallToAction().toString());
            Log.i(AdmobNativeAd.TAG, "admob native ===> : icon " + this.data.logoUri);

            Log.i(AdmobNativeAd.TAG, "admob native=> load app install ad succeed with title: " + this.data.title);
            // Delivers the shared AdData created by AdmobNativeLoadTask to the slot, which is
            // AdmobNativeLoadCallback.
            this.owner.slot.onLoaded(this.data);
        }
    }
}
