/*
 * Robolectric tests of the native ad parts on their own, without AdsManager: the AdMob listeners,
 * NativeViewBuilder, the Mobvista load task and each provider's timeout. slot returns an
 * AdSlotState that records each loaded AdData, or a "name failed" string, into heard, so each test
 * can check exactly what reached the slot and in what order.
 */
package theme.typany.com.themepkg.ads.nativead;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mobvista.msdk.out.Campaign;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import theme.typany.com.themepkg.TestServer;
import theme.typany.com.themepkg.ads.listener.AdSlotState;
import theme.typany.com.themepkg.ads.viewbuilder.NativeViewBuilder;

@RunWith(RobolectricTestRunner.class)
public class NativeAdPartsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> heard = new ArrayList<>();

    AdSlotState slot(String name) {
        return new AdSlotState() {
            // Keeps the AdData itself, so a test can read its fields or pass it on to the view
            // builder.
            public void onLoaded(AdData data) { heard.add(data); }
            public void onFailed() { heard.add(name + " failed"); }
        };
    }

    @Test
    public void anAppInstallAdIsBuiltAndBoundAsAnAppInstallView() throws Exception {
        // This is the only test here that loads an image over http, so it alone starts the server
        // and sets up ImageLoader for bindView's image fetch.
        TestServer.start();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        AdmobNativeAd ad = new AdmobNativeAd(context);
        ad.setSlot(slot("admob"));
        // An ad without its optional icon.
        new AdmobAppInstallListener(ad, new AdData("ADMOB")).onAppInstallAdLoaded(new NativeAppInstallAd(context) {
            public Image getIcon() { return null; }
        });
        AdData data = (AdData) heard.get(0);
        // Gives the data a logo URI on TestServer, so binding has an image to load even though the
        // ad has no icon.
        data.logoUri = Uri.parse("http://localhost:8765/thumbs/red.png");
        // An app-install ad is built as a NativeAppInstallAdView, and bindView fills its headline
        // and icon views.
        View view = new NativeViewBuilder(context, new FrameLayout(context)).createView(data);
        ad.bindView(view);
        assertEquals("Test ad", ((TextView) ((NativeAppInstallAdView) view).getHeadlineView()).getText().toString());
        ImageView icon = (ImageView) ((NativeAppInstallAdView) view).getIconView();
        TestServer.await(() -> icon.getDrawable() != null);
    }

    @Test
    public void aContentAdWithoutAnAdvertiserLoads() {
        AdmobNativeAd ad = new AdmobNativeAd(context);
        ad.setSlot(slot("admob"));
        // The advertiser returns null, and the listener must still deliver the ad with its title.
        new AdmobContentListener(ad, new AdData("ADMOB")).onContentAdLoaded(new NativeContentAd(context) {
            public CharSequence getAdvertiser() { return null; }
        });
        assertEquals("Test ad", ((AdData) heard.get(0)).title);
    }

    @Test
    public void theMobvistaTaskLoadsOnce() throws Exception {
        NativeAdLoader loader = new NativeAdLoader(context);
        loader.setSlot(slot("mobvista"));
        // The task runs on its own thread; after the first result, the sleep and the idle give any
        // second delivery time to show up, and heard must hold one entry.
        new Thread(new MobvistaNativeLoadTask(loader)).start();
        TestServer.await(() -> heard.size() > 0);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
    }

    @Test
    public void theTimeoutsReportAFailureAfter5sAndDropLateAds() {
        AdmobNativeAd admob = new AdmobNativeAd(context);
        admob.setSlot(slot("admob"));
        // Both timeouts run on the main looper's clock: at 4999 ms nothing has fired, at 5000 ms
        // each reports a failure, and ads that load after that are dropped, leaving only the two
        // failure strings.
        admob.timeout.start();
        NativeAdLoader mobvista = new NativeAdLoader(context);
        mobvista.setSlot(slot("mobvista"));
        mobvista.timeout.start();
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), heard);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        new AdmobContentListener(admob, new AdData("ADMOB")).onContentAdLoaded(new NativeContentAd(context));
        new MobvistaNativeListener(mobvista).onAdLoaded(List.of(new Campaign()), 0);
        assertEquals(List.of("admob failed", "mobvista failed"), heard);

        // An ad torn down while its load is pending.
        AdmobNativeAd dropped = new AdmobNativeAd(context);
        dropped.setSlot(slot("dropped"));
        dropped.timeout.start();
        // Destroyed while its timeout is pending, the ad adds nothing from the late load or from
        // the 5 s timeout, so heard stays at 2 entries.
        dropped.destroy();
        new AdmobContentListener(dropped, new AdData("ADMOB")).onContentAdLoaded(new NativeContentAd(context));
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(2, heard.size());
    }
}
