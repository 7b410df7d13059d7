/*
 * Checks the banner under Robolectric. With Play Services installed it loads into adView, the up
 * button stays hidden while scrolling, and the close listener hides it. Without Play Services, or
 * when the ad request gets no fill, it stays hidden. setUp starts the test server for the skin
 * list; tearDown resets the static no-fill switch so later tests get fills.
 */
package theme.typany.com.themepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        AdRequest.setNoFill(false);
    }

    void start() {
        // setup() drives create, start and resume, so both onCreate and initializeStateButton have
        // run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theBannerShowsWithPlayServicesAndKeepsTheUpButtonHidden() throws Exception {
        MainActivityTest.install("com.google.android.gms");
        ScrollTest.serveLongList();
        start();
        // 2 is the state a loaded banner reaches; the other tests expect 0 without Play Services
        // and 3 after a failed load.
        assertEquals(2, activity.mAdMobMgr.adState);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(1, activity.adView.getChildCount());
        assertSame(activity.mAdMobMgr.adView, activity.adView.getChildAt(0));
        // The list arrives from another thread, so wait until rows are laid out before scrolling.
        TestServer.await(() -> activity.mRecyclerView.getChildCount() > 0);
        activity.mRecyclerView.scrollBy(0, 400);
        assertTrue(activity.totalDy > 350);
        // Even after scrolling 400 pixels down, the up button stays GONE while the banner shows.
        assertEquals(View.GONE, activity.img_Float.getVisibility());

        activity.mAdMobMgr.closeListener.onClosed();
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertFalse(activity.isAdsShow);
    }

    @Test
    public void noBannerWithoutPlayServices() {
        start();
        assertNull(activity.mAdMobMgr.adView);
        assertEquals(0, activity.mAdMobMgr.adState);
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void aFailedLoadLeavesTheBannerHidden() {
        MainActivityTest.install("com.google.android.gms");
        AdRequest.setNoFill(true);
        start();
        // Runs the queued main-thread work so the failed load's callbacks take effect before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertEquals(3, activity.mAdMobMgr.adState);
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertFalse(activity.isAdsShow);
        assertEquals(0, activity.adView.getChildCount());
    }
}
