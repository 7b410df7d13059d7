/*
 * Downloads the input-method APK and reflects progress on the host. A click calls startDownload,
 * which submits an ApkDownloader to a single-thread executor with this state as its
 * DownloadListener. onProgress updates the shared progress bar, onSuccess installs the file, and
 * onFailure deletes the partial file. downloadTask, lastProgress, progressBar and downloading are
 * static, so they outlive one instance; a new DownloadState can restore the progress display in
 * bindClick.
 */
package theme.typany.com.themepkg.actions;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import theme.typany.com.themepkg.Utils.ApkDownloader;
import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.Utils.DownloadListener;
import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.StatEvent;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public final class DownloadState extends ActionState implements DownloadListener {
    static ApkDownloader downloadTask;
    /**
     * -1 until any progress is reported and 0 after a failure. bindClick restores the bar only for
     * values 1 through 99.
     */
    private static int lastProgress = -1;
    static ProgressBar progressBar;
    ExecutorService executor;
    /**
     * Starts true. It is set false on success or failure and true on each progress report, and
     * ShowProgressTask reads it.
     */
    static boolean downloading = true;

    /**
     * Requires bindClick to have set progressBar, since the delayed post goes through it.
     */
    static void startDownload(DownloadState state) {
        if (state.executor == null) {
            // One thread, so any later submissions queue behind the running download.
            state.executor = Executors.newFixedThreadPool(1);
        }
        downloadTask = new ApkDownloader(AppHelper.getServerUrl() + "/media/Res/ime-arm-release-for-theme.apk", state);
        state.executor.submit(downloadTask);
        // Waits 300 ms, then reveals the progress layout only if the download is still marked as
        // running. A failure within that time keeps the button visible.
        progressBar.postDelayed(new ShowProgressTask(state), 300L);
    }

    /**
     * Returns true when typany_input.apk exists, or when the .part file was modified within the
     * last 180000 ms. For example, a .part file last written four minutes ago is deleted and the
     * result is false, so a new download may start. With neither file present, the result is
     * false.
     */
    static boolean isDownloadInProgress() {
        boolean anyDownloading = true;
        File tmpApk = new File(AppHelper.downloadDir, "typany_input.apk.part");
        if (!new File(AppHelper.downloadDir, "typany_input.apk").exists()) {
            if (tmpApk.exists()) {
                // A partial file untouched for three minutes is treated as stale.
                if (tmpApk.lastModified() >= new Date().getTime() - 180000L) {
                    Log.i("DownloadState", "downloading files, return");
                    return anyDownloading;
                }
                tmpApk.delete();
            }
            anyDownloading = false;
        }
        return anyDownloading;
    }

    @Override
    public final void updateTitle() {
        this.host.actionButton.setText(this.host.getContext().getText(R.string.download).toString());
    }

    @Override
    public final void updateDesc() {
        this.host.descriptionView.setText(this.host.getContext().getText(R.string.download_desc).toString());
    }

    @Override
    public final void bindClick() {
        // Looked up on each bind, so the static reference points at the current layout's bar.
        progressBar = this.host.progressLayout.findViewById(R.id.progress);
        // A download between 1 and 99 percent hides the button and shows the bar at the saved
        // value. At 0 or 100 the layout is left as the XML declares it.
        if (lastProgress > 0 && lastProgress < 100) {
            this.host.progressLayout.setVisibility(View.VISIBLE);
            this.host.actionButton.setVisibility(View.GONE);
            progressBar.setProgress(lastProgress);
        }
        this.host.actionButton.setOnClickListener(new DownloadClickListener(this, this.host));
    }

    @Override
    public final void onSuccess(File file) {
        Log.i("DownloadState", "onsucceed");
        downloading = false;
        EventTracker.getInstance().track(StatEvent.DOWNLOAD_SUCCESS);
        Context context = this.host.getContext();
        if (context != null) {
            AppHelper.installApk(file.getAbsolutePath(), context);
        }
        // Clearing downloadTask lets a later onDestroy release the host.
        progressBar = null;
        downloadTask = null;
    }

    @Override
    public final void onFailure(String errMsg) {
        Log.i("DownloadState", "onFailure." + errMsg);
        downloading = false;
        EventTracker.getInstance().track(StatEvent.DOWNLOAD_FAILURE);
        File file = new File(AppHelper.downloadDir, "typany_input.apk.part");
        if (file.exists()) {
            file.delete();
        }
        // Reset to 0 so a rebind does not show the bar from an earlier download.
        lastProgress = 0;
        this.host.showMessage("Download failed, please try later.");
        downloadTask = null;
        progressBar = null;
    }

    @Override
    public final void onProgress(long progress, long total) {
        downloading = true;
        // Multiplying in long before dividing keeps whole-percent precision. For example, 512000
        // of 2048000 gives 100 × 512000 / 2048000 = 25. total must be positive; zero throws
        // ArithmeticException.
        lastProgress = (int) ((100L * progress) / total);
        progressBar.setProgress(lastProgress);
    }

    @Override
    protected final void onDestroy() {
        Log.i("DownloadState", "Download destroied");
        // Only with no task pending are the static bar and the host dropped. While a download runs
        // they are kept, so its callbacks still find them.
        if (downloadTask == null) {
            Log.i("DownloadState", "request is noll, destroied progress bar");
            progressBar = null;
            this.host = null;
        }
        // A running download still finishes; the executor's thread then ends.
        if (this.executor != null) {
            this.executor.shutdown();
        }
        super.onDestroy();
    }
}
