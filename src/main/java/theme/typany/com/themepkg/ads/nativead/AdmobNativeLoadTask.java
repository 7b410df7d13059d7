/*
 * Builds and starts an AdMob native ad request for one AdmobNativeAd, run on a new thread by
 * AdsManager. Each run asks for exactly one of the two native formats, picked at random. One
 * AdData is shared by the chosen format listener and the owner's slot. Load failures reach
 * AdmobNativeListener.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.Correlator;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Random;

public final class AdmobNativeLoadTask implements Runnable {
    final AdmobNativeAd owner;

    public AdmobNativeLoadTask(AdmobNativeAd admobNativeAd) {
        this.owner = admobNativeAd;
    }

    @Override
    public final void run() {
        Log.i(AdmobNativeAd.TAG, "admob native=> start load native ads.");
        AdLoader.Builder builder = new AdLoader.Builder(this.owner.context, "YOUR_NATIVE_AD_UNIT_ID");
        builder.withCorrelator(new Correlator());
        boolean enableAppInstall = false;
        boolean enableContent = false;

        // Request either an app install ad or a content ad, picked at random.
        if(new Random().nextInt(100) % 2 == 0) {
            enableAppInstall = true;
        } else {
            enableContent = true;
        }

        // "ADMOB" tags the data's source; NativeAdLoader uses "MOB_VISTA".
        AdData adData = new AdData("ADMOB");
        if(enableAppInstall) {
            builder.forAppInstallAd(new AdmobAppInstallListener(this.owner, adData));
        }

        if(enableContent) {
            builder.forContentAd(new AdmobContentListener(this.owner, adData));
        }

        // Video creatives start muted.
        VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(true).build();
        builder.withNativeAdOptions((new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build());
        // The ad listener only reports failures; successes arrive through the format listener
        // registered above.
        builder.withAdListener(new AdmobNativeListener(this.owner)).build().loadAd((new AdRequest.Builder()).build());
    }
}
