/*
 * Robolectric tests that scroll MainActivity's skin list and check the floating up button and the
 * list header. setUp starts TestServer, replaces the theme list with 40 rows, builds the activity
 * and waits until the list has rows, so each test starts with a laid-out list it can scroll.
 * scrollBy moves the list and then idles the main looper, so scroll listeners and posted view
 * changes run before any assertion.
 */
package theme.typany.com.themepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

@RunWith(RobolectricTestRunner.class)
public class ScrollTest {
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Must run before the activity is built, because only requests made after the body is put
        // into TestServer.overrides receive it.
        serveLongList();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list arrives on other threads; without this wait, scrolling and getChildAt(0) would
        // act on an empty list.
        TestServer.await(() -> activity.mRecyclerView.getChildCount() > 0);
    }

    /** Serves 40 skins, enough to scroll past 350 dp. */
    static void serveLongList() {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < 40; i++) {
            // A comma goes before every entry except the first, which keeps the array valid JSON;
            // every row points its thumbnail at TestServer and its author at a market link.
            list.append(i == 0 ? "" : ",").append("{\"key\":\"k").append(i).append("\",\"title\":\"Skin ").append(i)
                    .append("\",\"summary\":\"http://localhost:8765/thumbs/red.png\",\"author\":\"market://details?id=k\"}");
        }
        TestServer.overrides.put("/themes.json", list.append("]").toString());
    }

    void scrollBy(int dy) {
        activity.mRecyclerView.scrollBy(0, dy);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void upButtonShowsPast350dpHidesBelowAndReturnsToTop() {
        // The offsets go 400, 300, then 500, and the button is expected visible, hidden, then
        // visible, so the threshold lies between 300 and 400.
        scrollBy(400);
        assertEquals(View.VISIBLE, activity.img_Float.getVisibility());
        scrollBy(-100);
        assertEquals(View.GONE, activity.img_Float.getVisibility());
        scrollBy(200);
        assertEquals(View.VISIBLE, activity.img_Float.getVisibility());
        // The click should scroll back to offset 0 and hide the button; the later scroll to 200
        // stays under the threshold, so the button stays hidden.
        activity.img_Float.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.img_Float.getVisibility());
        assertEquals(0, activity.mRecyclerView.computeVerticalScrollOffset());
        scrollBy(200);
        assertEquals(View.GONE, activity.img_Float.getVisibility());
    }

    @Test
    public void headerFollowsTheScrollAndHidesOnceTheFirstRowLeaves() {
        View header = activity.findViewById(R.id.header);
        assertTrue(header.getHeight() > 0);
        // The first row's top equals the header height plus the list's top padding plus a 4 dp gap
        // converted to pixels by the screen density, so the header fills the space above the first
        // row.
        assertEquals(header.getHeight(), activity.mRecyclerView.getChildAt(0).getTop() - activity.mRecyclerView.getPaddingTop() - 4 * (int) activity.getResources().getDisplayMetrics().density);
        scrollBy(30);
        assertTrue(header.isShown());
        // translationY mirrors the scroll: a 30 px scroll that moves the list fully gives an
        // offset of 30 and a translation of -30.
        assertEquals(-activity.mRecyclerView.computeVerticalScrollOffset(), header.getTranslationY(), 0);
        assertTrue(header.getTranslationY() < 0);
        // Scrolling 1000 takes the first row out of view and hides the header; scrolling back 2000
        // stops at the top and returns the header to translation 0.
        scrollBy(1000);
        assertFalse(header.isShown());
        scrollBy(-2000);
        assertTrue(header.isShown());
        assertEquals(0, header.getTranslationY(), 0);
    }
}
