/*
 * Holds one AdMob native ad for AdsManager: the context, the loaded NativeAd, a cancelled flag and
 * a 5-second timeout. The format listeners set nativeAd and cancel the timeout. bindView attaches
 * the ad to a view of the matching AdMob type. destroy releases the ad and marks the object
 * cancelled, so later load callbacks drop their result.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class AdmobNativeAd extends AdBinder {
    static final String TAG = AdmobNativeAd.class.getSimpleName();
    Context context;
    NativeAd nativeAd;
    /**
     * Set by the timeout or by destroy, and checked by the format listeners before they report
     * success.
     */
    boolean cancelled = false;
    /**
     * Created with the object; AdsManager.loadNativeAd starts it before the load thread.
     */
    public CountDownTimer timeout = new AdmobNativeTimeout(this);

    public AdmobNativeAd(Context context) {
        this.context = context;
    }

    @Override
    public final void bindView(View view) {
        // A null view, or no ad loaded yet, leaves the view untouched.
        if(view != null) {
            if(this.nativeAd != null) {
                // The view must be a NativeAppInstallAdView for an app install ad or a
                // NativeContentAdView for a content ad, otherwise the cast throws.
                if(this.nativeAd instanceof NativeAppInstallAd) {
                    ((NativeAppInstallAdView)view).setNativeAd(this.nativeAd);
                } else if(this.nativeAd instanceof NativeContentAd) {
                    ((NativeContentAdView)view).setNativeAd(this.nativeAd);
                }
            }
        }

    }

    @Override
    public final void destroy() {
        if(this.nativeAd != null) {
            if(this.nativeAd instanceof NativeAppInstallAd) {
                ((NativeAppInstallAd)this.nativeAd).destroy();
            } else if(this.nativeAd instanceof NativeContentAd) {
                ((NativeContentAd)this.nativeAd).destroy();
            }
        }

        // Cancelling and flagging the object means neither the timer nor a late load callback
        // reports to the slot.
        this.timeout.cancel();
        this.cancelled = true;
    }
}
