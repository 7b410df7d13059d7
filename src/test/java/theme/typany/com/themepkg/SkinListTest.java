/*
 * Robolectric tests of how MainActivity loads and shows the skin list served by TestServer. A test
 * may put its own /themes.json body into TestServer.overrides before startAndAwaitList builds the
 * activity and waits until either the parsed list exists or the no-network layout is visible, so
 * both success and failure end the wait. Rows are then read back from mRecyclerView, and
 * thumbnailColor samples one image pixel to tell which thumbnail was loaded. The click test uses
 * the list served from stubs/server, since it sets no override.
 */
package theme.typany.com.themepkg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import theme.typany.com.themepkg.Utils.ThemeListRequest;
import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

@RunWith(RobolectricTestRunner.class)
public class SkinListTest {
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // start clears earlier overrides, posts and holds, so no test's server setup carries into
        // the next.
        TestServer.start();
    }

    void startAndAwaitList() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting on either outcome means a failed load ends the wait at once instead of running
        // the full timeout.
        TestServer.await(() -> activity.mList != null || activity.mNoNetworkLayout.getVisibility() == View.VISIBLE);
    }

    static int thumbnailColor(View row) {
        Drawable drawable = ((ImageView) row.findViewById(R.id.iv_skin)).getDrawable();
        // A loaded image is a BitmapDrawable whose pixel gives its color; a placeholder or an
        // empty view gives 0, so an await on the color keeps polling.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1) : 0;
    }

    @Test
    public void skinsShowWithThumbnailsFromTheWebAndLocalPaths() throws Exception {
        // The copy gives the second row a thumbnail that is an absolute file path, while the first
        // row's is an http URL, so both kinds of source are exercised.
        File local = File.createTempFile("thumb", ".png");
        Files.copy(Paths.get("stubs/server/thumbs/blue.png"), local.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        TestServer.overrides.put("/themes.json", "[{\"key\":\"a\",\"title\":\"Web\",\"summary\":\"http://localhost:8765/thumbs/red.png\",\"author\":\"market://details?id=a\"},"
                + "{\"key\":\"b\",\"title\":\"Local\",\"summary\":\"" + local.getAbsolutePath() + "\",\"author\":\"market://details?id=b\"}]");
        startAndAwaitList();
        assertEquals(View.GONE, activity.mLoadingView.getVisibility());
        assertEquals(View.GONE, activity.mLoading.getVisibility());
        View web = activity.mRecyclerView.getChildAt(0);
        View path = activity.mRecyclerView.getChildAt(1);
        assertEquals("Web", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Local", ((TextView) path.findViewById(R.id.tv_title)).getText().toString());
        // Titles are bound before thumbnails finish loading; the two expected colors tell the web
        // thumbnail apart from the local one.
        TestServer.await(() -> thumbnailColor(web) == Color.rgb(229, 57, 53) && thumbnailColor(path) == Color.rgb(30, 136, 229));
    }

    @Test
    public void aFailedListShowsTheNoNetworkLayout() throws Exception {
        // An HTML body cannot be parsed as the list, so the activity should fall back to the
        // no-network layout and hide the spinner.
        TestServer.overrides.put("/themes.json", "<html>not the list</html>");
        startAndAwaitList();
        assertEquals(View.VISIBLE, activity.mNoNetworkLayout.getVisibility());
        assertEquals(View.GONE, activity.mLoading.getVisibility());
    }

    @Test
    public void tappingASkinOpensItsStorePageOrLaunchesIt() throws Exception {
        // The expected key and market link come from the first row of the list served from
        // stubs/server.
        startAndAwaitList();
        activity.mRecyclerView.getChildAt(0).performClick();
        // With the skin not installed, the click stores the row's key in ThemeListRequest.themeId
        // and starts the market URL from the row's author field.
        assertEquals("skin_red", ThemeListRequest.themeId);
        assertEquals("market://details?id=com.example.skin.red", shadowOf(activity).getNextStartedActivity().getDataString());
        // The click must also post a SUGGEST_SKIN_CLICK event; awaitPost throws if none arrives
        // within 10 s.
        TestServer.awaitPost("event=SUGGEST_SKIN_CLICK");

        // Registers the second row's package with a launcher activity in Robolectric's package
        // manager, so that skin counts as installed and its click must start that component
        // instead of the store page.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.skin.blue";
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(info.packageName, "Skin");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, filter);
        activity.mRecyclerView.getChildAt(1).performClick();
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
