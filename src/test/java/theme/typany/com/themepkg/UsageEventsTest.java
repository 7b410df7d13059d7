/*
 * Robolectric tests of the bodies the app posts, which reach TestServer because start() makes it
 * the http proxy. setUp builds MainActivity and works out the parameters each posted body is
 * expected to begin with; the tests then read TestServer.posts to match event and pingback bodies.
 */
package theme.typany.com.themepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import theme.typany.com.themepkg.ads.AdManager;
import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

@RunWith(RobolectricTestRunner.class)
public class UsageEventsTest {
    MainActivity activity;
    String common;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        common = "theme_id=" + activity.getPackageName() + "&sdk=35";
    }

    @Test
    public void anEventReachesTheCollectorWithTheCommonParams() throws Exception {
        activity.findViewById(R.id.btn_action).performClick();
        // The body must be exactly the common parameters followed by the DOWNLOAD_CLICK event,
        // with nothing else added.
        assertEquals(common + "&event=DOWNLOAD_CLICK", TestServer.awaitPost("event=DOWNLOAD_CLICK"));
    }

    @Test
    public void showingAnInterstitialSendsThePingbackOnlyWhenOnline() throws Exception {
        AdManager.getInstance().showAd();
        String pingback = TestServer.awaitPost("b17=");
        // The pingback arrives as a full URL; the pattern escapes dots and brackets and accepts
        // any digits for time, because the timestamp differs on each run.
        assertTrue(pingback, pingback.matches("http://pingback\\.example/themepkg\\.gif\\?" + common
                + "&b17=\\[\\{\"adsource\":\"Admob\",\"place\":\"TApkOpen\",\"time\":\\d+}]"));
        ShadowLooper.idleMainLooper();

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app count as offline for the second showAd.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestServer.awaitPost("event=INTERSTITIAL_CLOSED");
        AdManager.getInstance().showAd();
        ShadowLooper.idleMainLooper();
        // Reads posts up to INTERSTITIAL_OPENED and requires that no body before it carries a b17
        // pingback.
        for (String body; !(body = TestServer.posts.poll(10, TimeUnit.SECONDS)).contains("event=INTERSTITIAL_OPENED"); ) {
            assertFalse(body, body.contains("b17="));
        }
    }
}
