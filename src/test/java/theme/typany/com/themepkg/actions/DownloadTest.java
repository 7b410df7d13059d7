/*
 * Robolectric tests of MainActivity's download button: fetching the keyboard APK from TestServer,
 * opening the package installer, and the messages shown on failure. setUp grants storage write
 * permission, mounts external storage and builds the activity through an ActivityController, so
 * tests can pause and resume it. TestServer.hold lets a test keep the APK request waiting while it
 * checks the progress view, then release it with countDown.
 */
package theme.typany.com.themepkg.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import theme.typany.com.themepkg.MainActivity;
import theme.typany.com.themepkg.MainActivityTest;
import theme.typany.com.themepkg.TestServer;
import theme.typany.com.themepkg.Utils.AppHelper;
import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    Button button;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // A new process starts with no download behind it.
        DownloadState.downloading = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        button = (Button) activity.findViewById(R.id.btn_action);
    }

    @Test
    public void downloadFetchesTheApkAndOpensTheInstaller() throws Exception {
        // With the latch set, the server does not answer the APK request, so the progress layout
        // can be checked mid-download; the server waits at most 10 s on the latch.
        TestServer.hold = new CountDownLatch(1);
        button.performClick();
        // Idles 300 ms of main-looper time so the UI changes from the click are applied before the
        // assertions.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View progressLayout = activity.findViewById(R.id.layout_progress);
        assertEquals(View.VISIBLE, progressLayout.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        TestServer.hold.countDown();
        File apk = new File(AppHelper.downloadDir, "typany_input.apk");
        // The installer starting marks the end of the download; by then the progress bar must read
        // 100 and the saved file must have the length of the served APK.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
        assertEquals(new File("stubs/server/media/Res/ime-arm-release-for-theme.apk").length(), apk.length());
        Intent installer = shadowOf(activity).getNextStartedActivity();
        // The installer intent must point at the downloaded file and carry the APK MIME type.
        assertEquals(Uri.fromFile(apk), installer.getData());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void aDownloadThatEndsAtOnceOpensTheInstallerAndTheResumedPageOffersInstallThenApply() throws Exception {
        // No hold is set, so the download finishes at once.
        button.performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Pausing and resuming makes the page check its state again: with the APK downloaded but
        // no input method installed the button reads Install, and after installImeThatApplies it
        // reads Apply.
        controller.pause().resume();
        assertEquals("Install", button.getText().toString());
        MainActivityTest.installImeThatApplies();
        controller.pause().resume();
        assertEquals("Apply", button.getText().toString());
    }

    @Test
    public void downloadErrorsAreShownAndResetTheButton() throws Exception {
        // Appending /missing makes the download request a path with no file, which TestServer
        // answers with 404.
        System.setProperty("themepkg.server", AppHelper.getServerUrl() + "/missing");
        button.performClick();
        TestServer.await(() -> "Download failed, please try later.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_progress).getVisibility());
        assertEquals("Download", button.getText().toString());

        // A leftover .part file in the download directory is treated as a download already
        // running, so the click only shows the wait message.
        assertTrue(new File(AppHelper.downloadDir, "typany_input.apk.part").createNewFile());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Downloading, please wait.", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the click must report a network failure instead of starting a
        // download.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Failed please check your network and retry.", ShadowToast.getTextOfLatestToast());
    }
}
