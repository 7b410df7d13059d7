/*
 * Drives MainActivity under Robolectric with a fake package manager, storage state and permission
 * grants. It checks which state initializeStateButton picks as packages and the APK appear, and
 * what each state's click starts. setUp turns on no fill, so interstitials fail unless a test
 * turns fill back on; tearDown resets the static flag. The helpers install bare packages, install
 * an IME whose activity takes the ime apply link, and create an empty APK file at the path the
 * activity checks.
 */
package theme.typany.com.themepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.ads.AdManager;
import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AdRequest.setNoFill(true);
    }

    @After
    public void tearDown() {
        AdRequest.setNoFill(false);
    }

    static void install(String packageName) {
        // A bare package with no activities: enough for getPackageInfo, but the apply link does
        // not resolve, so an IME installed this way gives Update.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs the IME with an activity that takes the apply deep link. */
    public static void installImeThatApplies() throws Exception {
        install(AppHelper.IME_PACKAGE);
        ComponentName apply = new ComponentName(AppHelper.IME_PACKAGE, "ApplyThemeActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The ime scheme filter lets resolveActivity(getApplyIntent()) find this activity, which
        // turns the state into Apply.
        filter.addDataScheme("ime");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(apply);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(apply, filter);
    }

    /** Starts the activity with the storage permission granted and storage mounted. */
    static MainActivity startWithStorage() {
        // Grant and mount before building, because onCreate reads the permission once and the
        // actions need mounted storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Button button() {
        return (Button) activity.findViewById(R.id.btn_action);
    }

    String clickListenerName() {
        return shadowOf(button()).getOnClickListener().getClass().getSimpleName();
    }

    static File downloadedApk() throws Exception {
        // Only the file's existence is checked, so an empty file is enough for the Install state.
        File apk = new File(AppHelper.downloadDir, "typany_input.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        return apk;
    }

    @Test
    public void appStartsWithTheStateButton() {
        // Nothing is installed and no APK exists, so the chain falls through to DownloadState.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Download", button().getText().toString());
        assertEquals(activity.getString(R.string.download_desc), ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void stateFollowsWhatIsInstalled() throws Exception {
        activity = startWithStorage();
        assertEquals("DownloadClickListener", clickListenerName());
        // With the Play Store present the state becomes ImeState, whose label is still Download.
        install("com.android.vending");
        activity.initializeStateButton();
        assertEquals("ImeClickListener", clickListenerName());
        assertEquals("Download", button().getText().toString());
        downloadedApk();
        activity.initializeStateButton();
        assertEquals("Install", button().getText().toString());
        install(AppHelper.IME_PACKAGE);
        activity.initializeStateButton();
        assertEquals("Update", button().getText().toString());
        // The IME first installed bare gives Update; adding the link-handling activity moves it to
        // Apply.
        installImeThatApplies();
        activity.initializeStateButton();
        assertEquals("Apply", button().getText().toString());
    }

    @Test
    public void applySendsTheDeepLinkThenCleansUpAndFinishes() throws Exception {
        installImeThatApplies();
        activity = startWithStorage();
        File apk = downloadedApk();
        // With no fill the interstitial has failed, so the click sends the deep link at once.
        button().performClick();
        Uri link = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("themepkg", link.getQueryParameter("from"));
        assertEquals(activity.getPackageName(), link.getQueryParameter("theme_id"));
        assertEquals(activity.getString(R.string.app_name), link.getQueryParameter("theme_name"));
        assertFalse(activity.isFinishing());
        // Two seconds of main-looper time let the delayed cleanup delete the APK and finish the
        // activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(apk.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyShowsTheReadyInterstitialThenAppliesWhenItCloses() throws Exception {
        // Fill is on here, so the first slot loads and the click shows it instead of applying.
        AdRequest.setNoFill(false);
        installImeThatApplies();
        activity = startWithStorage();
        AdManager ads = AdManager.getInstance();
        assertFalse(ads.slots.first.failed);
        button().performClick();
        assertTrue(ads.slots.first.used);
        // Nothing has started yet: applying waits for the interstitial to close.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idling delivers the close, which ApplyAdCallback turns into the deep link; the second
        // slot stays unused.
        ShadowLooper.idleMainLooper();
        assertEquals("themepkg", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("from"));
        assertFalse(ads.slots.second.used);
    }

    /**
     * The IME's store page, pinned to the Play Store app.
     */
    static void assertStorePage(Intent intent) {
        assertEquals("market://details?id=" + AppHelper.IME_PACKAGE, intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void updateAndGetOpenTheImeStorePage() {
        install("com.android.vending");
        activity = startWithStorage();
        button().performClick();
        assertStorePage(shadowOf(activity).getNextStartedActivity());
        install(AppHelper.IME_PACKAGE);
        activity.initializeStateButton();
        button().performClick();
        assertStorePage(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void installOpensTheInstallerOnTheDownloadedApk() throws Exception {
        activity = startWithStorage();
        File apk = downloadedApk();
        activity.initializeStateButton();
        // The installer intent points at the APK file with the package-archive MIME type.
        button().performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    @Test
    public void actionsAskForThePermissionAndReportUnmountedStorage() {
        install(AppHelper.IME_PACKAGE);
        // Built without the grant, so the first click asks for the storage permission instead of
        // acting.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        button().performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Feeds a grant in; the permission flag now reads true, so the next clicks get past the
        // permission request.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        button().performClick();
        // Granted but unmounted: the click shows the unreachable-storage toast and starts nothing.
        assertEquals(activity.getString(R.string.externalStorageUnreachable), ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        button().performClick();
        // Mounted again, the Update click reaches the store page.
        assertStorePage(shadowOf(activity).getNextStartedActivity());
    }
}
