/*
 * Handles Mobvista native load results for NativeAdLoader. The first campaign of a non-empty list
 * is kept, converted to AdData and sent to the slot, unless the loader is already cancelled. Load
 * errors go to the slot's onFailed, and click, frame and impression events are ignored.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.util.Log;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.NativeListener;

import java.util.List;

final class MobvistaNativeListener implements NativeListener.NativeAdListener {
    final NativeAdLoader owner;

    MobvistaNativeListener(NativeAdLoader nativeAdLoader) {
        this.owner = nativeAdLoader;
    }

    @Override
    public final void onAdLoaded(List<Campaign> campaigns, int i) {
        // A null or empty list reports nothing, neither success nor failure, and the loader's
        // timeout is left running.
        if(campaigns != null && campaigns.size() > 0) {
            Log.i(NativeAdLoader.TAG, "mobvista native=> load native list ads succeed.");
            this.owner.timeout.cancel();
            if(!this.owner.cancelled) {
                // Stored so that bindView and destroy can register and unregister views for this
                // campaign.
                this.owner.campaign = campaigns.get(0);
                // toAdData calls toString on the name, description and call to action, so the
                // campaign must supply all three.
                AdData adData = NativeAdLoader.toAdData(this.owner.campaign);
                Log.i(NativeAdLoader.TAG, "mobvista content native ===> title: " + adData.title.toString());
                Log.i(NativeAdLoader.TAG, "mobvista content native ===> Body: " + adData.body.toString());
                Log.i(NativeAdLoader.TAG, "mobvista content native ===> CallToAction: " + adData.callToAction.toString());
                Log.i(NativeAdLoader.TAG, "mobvista content native ===> Cover Image: " + adData.imageUri);
                Log.i(NativeAdLoader.TAG, "mobvista content native ===> logo: " + adData.logoUri);
                Log.i(NativeAdLoader.TAG, "mobvista native=> load native list ads succeed with title: " + adData.title);
                // The slot is MobvistaNativeLoadCallback, which makes this loader the manager's
                // provider.
                this.owner.slot.onLoaded(adData);
            }
        }

    }

    @Override
    public final void onAdLoadError(String msg) {
        Log.i(NativeAdLoader.TAG, "mobvista native=> load native list ads failed:" + msg);
        // The slot is MobvistaNativeLoadCallback, whose onFailed may restart the chain from AdMob.
        this.owner.slot.onFailed();
    }

    @Override
    public final void onAdClick(Campaign campaign) {
    }

    @Override
    public final void onAdFramesLoaded(List<Frame> frames) {
    }

    @Override
    public final void onLoggingImpression(int i) {
    }
}
