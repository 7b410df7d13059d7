/*
 * Runs on the thread started by AdmobNativeLoadCallback and gives that thread its own Looper. It
 * builds the loader's MvNativeHandler with properties asking for one ad, attaches the ad and
 * tracking listeners, starts the load and then loops.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.os.Looper;

import com.mobvista.msdk.out.MvNativeHandler;

import java.util.Map;

public final class MobvistaNativeLoadTask implements Runnable {
    final NativeAdLoader loader;

    public MobvistaNativeLoadTask(NativeAdLoader nativeAdLoader) {
        this.loader = nativeAdLoader;
    }

    @Override
    public final void run() {
        // The new thread has no message queue of its own, and this sets one up before the handler
        // is created on it.
        Looper.prepare();
        Map<String, Object> properties = MvNativeHandler.getNativeProperties("YOUR_MOBVISTA_UNIT_ID");
        // One ad per request matches MobvistaNativeListener, which only uses the first campaign.
        properties.put("ad_num", 1);
        properties.put("native_video_width", 1024);
        properties.put("native_video_height", 720);
        this.loader.handler = new MvNativeHandler(properties, this.loader.context);
        this.loader.handler.setAdListener(new MobvistaNativeListener(this.loader));
        this.loader.handler.setTrackingListener(new RedirectionListener(this.loader));
        this.loader.handler.load();
        // Blocks this thread in its message loop, so run returns only when the Looper quits.
        Looper.loop();
    }
}
