/*
 * Receives Mobvista tracking callbacks for one NativeAdLoader and turns them into slot results.
 * Start of redirection cancels the loader's timeout and, unless the timeout already fired, stores
 * the campaign, converts it with NativeAdLoader.toAdData and reports it loaded. A failed
 * redirection cancels the timeout and reports failure. The remaining callbacks only log or do
 * nothing.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.util.Log;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.NativeListener;

final class RedirectionListener implements NativeListener.NativeTrackingListener {
    final NativeAdLoader owner;

    RedirectionListener(NativeAdLoader nativeAdLoader) {
        this.owner = nativeAdLoader;
    }

    @Override
    public final void onStartRedirection(Campaign campaign, String url) {
        Log.i(NativeAdLoader.TAG, "mobvista native=> load native ads on start redirection ");
        // Cancelled before the result is reported, so TimeoutTimer.onFinish cannot also report a
        // failure for this load.
        this.owner.timeout.cancel();
        // Once the timer has fired, the slot has already been told of failure, so a late result is
        // dropped.
        if (!this.owner.cancelled) {
            this.owner.campaign = campaign;
            AdData adData = NativeAdLoader.toAdData(this.owner.campaign);
            Log.i(NativeAdLoader.TAG, "mobvista native=> load native ads on start redirection with title: " + adData.title);
            this.owner.slot.onLoaded(adData);
        }
    }

    @Override
    public final void onFinishRedirection(Campaign campaign, String url) {
        Log.i(NativeAdLoader.TAG, "mobvista native=> load native ads on onFinishRedirection");
    }

    @Override
    public final void onRedirectionFailed(Campaign campaign, String url) {
        Log.i(NativeAdLoader.TAG, "mobvista native=> load native ads on start redirection failed ");
        // The timer is cancelled here too, so this is the only failure reported from this path.
        this.owner.timeout.cancel();
        this.owner.slot.onFailed();
    }

    @Override
    public final void onDownloadStart(Campaign campaign) {
        Log.i(NativeAdLoader.TAG, "mobvista native=> load native ads on ");
    }

    @Override
    public final void onDownloadFinish(Campaign campaign) {
    }

    @Override
    public final boolean onInterceptDefaultLoadingDialog() {
        return false;
    }

    @Override
    public final void onShowLoading(Campaign campaign) {
    }

    @Override
    public final void onDismissLoading(Campaign campaign) {
    }

    @Override
    public final void onDownloadProgress(int progress) {
    }
}
