/*
 * Robolectric tests of how AdsManager fills the native ad container in MainActivity's header, from
 * AdMob first and from Mobvista when AdMob has no fill. setUp resets the static retry counter and
 * tearDown clears both static no-fill flags, so neither carries into later tests.
 * startAndAwaitTheAd holds the server's file requests until AdsManager has a native ad, then
 * releases them and waits for the ad view to be added.
 */
package theme.typany.com.themepkg.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdView;
import com.mobvista.msdk.nativex.view.MVMediaView;
import com.mobvista.msdk.out.MvNativeHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import theme.typany.com.themepkg.MainActivity;
import theme.typany.com.themepkg.TestServer;
import theme.typany.com.themepkg.ads.nativead.AdmobNativeAd;
import theme.typany.com.themepkg.ads.nativead.NativeAdLoader;
import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AdsManager.retryCount = 0;
    }

    @After
    public void tearDown() {
        AdRequest.setNoFill(false);
        MvNativeHandler.setNoFill(false);
    }

    /** Starts the activity and lets the skins arrive once the native ad has loaded. */
    static View startAndAwaitTheAd() throws Exception {
        TestServer.hold = new CountDownLatch(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> AdsManager.getInstance().nativeAd != null);
        TestServer.hold.countDown();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.native_ad);
        // The view built for the ad is added to R.id.native_ad after the ad loads, so its first
        // child is the ad view.
        TestServer.await(() -> container.getChildCount() > 0);
        return container.getChildAt(0);
    }

    @Test
    public void anAdmobAdShowsInTheHeader() throws Exception {
        // The headline text and the provider's class together show that AdMob supplied the ad.
        NativeAdView ad = (NativeAdView) startAndAwaitTheAd();
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertTrue(AdsManager.getInstance().nativeProvider instanceof AdmobNativeAd);
    }

    @Test
    public void theMobvistaAdShowsWhenAdmobHasNoFill() throws Exception {
        AdRequest.setNoFill(true);
        View ad = startAndAwaitTheAd();
        // With AdMob giving no fill, the view carries the Mobvista campaign headline and media
        // view, and the provider is a NativeAdLoader.
        assertEquals("Test campaign", ((TextView) ad.findViewById(R.id.contentad_headline)).getText().toString());
        assertTrue(ad.findViewById(R.id.media_view) instanceof MVMediaView);
        assertTrue(AdsManager.getInstance().nativeProvider instanceof NativeAdLoader);
    }

    @Test
    public void whenBothFailLoadingStartsAgainFromAdmobThreeTimesAtMost() throws Exception {
        AdRequest.setNoFill(true);
        MvNativeHandler.setNoFill(true);
        // Initializes AdsManager without an activity, so only the native ad load runs.
        AdsManager.init(RuntimeEnvironment.getApplication());
        AdsManager.getInstance().loadNativeAd();
        // Each round in which both networks fail adds one to retryCount; the loads must stop after
        // three rounds.
        TestServer.await(() -> AdsManager.retryCount == 3);
        // Gives any further retry the time to run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            TestServer.await(() -> true);
        }
        // After the extra waiting, the count must still be 3 and no native ad may be kept.
        assertEquals(3, AdsManager.retryCount);
        assertNull(AdsManager.getInstance().nativeAd);
    }
}
