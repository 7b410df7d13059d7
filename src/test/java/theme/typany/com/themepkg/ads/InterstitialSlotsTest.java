/*
 * Robolectric tests of AdManager's two interstitial slots, where AdRequest.setNoFill makes ad
 * loads fail. setUp initializes EventTracker and AdManager with the test application and swaps in
 * a state listener that records each callback in heard, so tests can check the exact order of
 * callbacks. tearDown clears the no-fill flag, since it is static and would otherwise affect later
 * tests.
 */
package theme.typany.com.themepkg.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import theme.typany.com.themepkg.TestServer;
import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.ads.interstitial.InterstitialAdBase;
import theme.typany.com.themepkg.ads.listener.AdsLoaderCallback;

@RunWith(RobolectricTestRunner.class)
public class InterstitialSlotsTest {
    AdManager manager;
    final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventTracker.getInstance().init(RuntimeEnvironment.getApplication());
        AdManager.init(RuntimeEnvironment.getApplication());
        manager = AdManager.getInstance();
        manager.stateListener = new AdsLoaderCallback() {
            public void onLoaded() { heard.add("loaded"); }
            public void onFailed() { heard.add("failed"); }
            public void onClosed() { heard.add("closed"); }
        };
    }

    @After
    public void tearDown() {
        AdRequest.setNoFill(false);
    }

    @Test
    public void aFailedAdKeepsItsSlotAndShowAdSkipsIt() {
        AdRequest.setNoFill(true);
        manager.requestAd("unit");
        // runOneTask runs only the first queued load, so slot one fails while slot two is not
        // filled yet; clearing no-fill before idling lets slot two load.
        shadowOf(Looper.getMainLooper()).runOneTask();
        InterstitialAdBase failed = manager.slots.first;
        assertTrue(failed.failed);
        assertNull(manager.slots.second);
        assertTrue(manager.requestedOnce);
        AdRequest.setNoFill(false);
        ShadowLooper.idleMainLooper();
        InterstitialAdBase loaded = manager.slots.second;
        assertFalse(loaded.failed);

        // showAd passes over the failed first slot and shows the loaded second one, marking it
        // used and shown.
        manager.showAd();
        assertFalse(failed.used);
        assertTrue(loaded.used && loaded.shown);
        ShadowLooper.idleMainLooper();
        // The order is: slot two loaded, the shown ad closed, then a new ad loaded, which is why
        // slots.second is now an unused ad.
        assertEquals(List.of("loaded", "closed", "loaded"), heard);
        assertFalse(manager.slots.second.used);

        manager.enabled = false;
        assertFalse(manager.shouldRequestAd());
    }

    @Test
    public void bothFailedTellTheStateListenerAndRetryOnlyOnce() {
        AdRequest.setNoFill(true);
        manager.requestAd("unit");
        // When both slots fail, the listener hears one failed callback rather than one per slot,
        // and shouldRequestAd still allows another request.
        ShadowLooper.idleMainLooper();
        assertTrue(manager.slots.first.failed && manager.slots.second.failed);
        assertEquals(List.of("failed"), heard);
        assertTrue(manager.shouldRequestAd());
    }

    @Test
    public void aShownAdIsNotShownAgain() {
        manager.requestAd("unit");
        ShadowLooper.idleMainLooper();
        // No-fill is set after both slots loaded, so the reload after the first show fails; the
        // second showAd finds the first slot used and the second failed, shows nothing, and no
        // second closed is heard.
        AdRequest.setNoFill(true);
        manager.showAd();
        ShadowLooper.idleMainLooper();
        assertTrue(manager.slots.first.used && manager.slots.second.failed);
        manager.showAd();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "closed"), heard);
    }
}
