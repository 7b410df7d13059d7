package theme.typany.com.themepkg.ads.nativead;

import android.os.Looper;

import com.mobvista.msdk.out.MvNativeHandler;

import java.util.Map;

public final class MobvistaNativeLoadTask implements Runnable {
    final NativeAdLoader nativeAd;

    public MobvistaNativeLoadTask(NativeAdLoader nativeAdLoader) {
        this.nativeAd = nativeAdLoader;
    }

    @Override
    public final void run() {
        // Gives this worker thread a message queue. loop blocks until the looper is quit, so the
        // thread keeps running after the load starts.
        Looper.prepare();
        Map<String, Object> properties = MvNativeHandler.getNativeProperties("YOUR_MOBVISTA_UNIT_ID");
        // These values match the preload in NativeAdLoader: one ad with 1024x720 video.
        properties.put("ad_num", 1);
        properties.put("native_video_width", 1024);
        properties.put("native_video_height", 720);
        this.nativeAd.handler = new MvNativeHandler(properties, this.nativeAd.context);
        this.nativeAd.handler.setAdListener(new MobvistaNativeListener(this.nativeAd));
        this.nativeAd.handler.setTrackingListener(new RedirectionListener(this.nativeAd));
        this.nativeAd.handler.load();
        Looper.loop();
    }
}
