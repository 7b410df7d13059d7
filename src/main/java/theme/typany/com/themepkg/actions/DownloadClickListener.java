/*
 * Handles a click on the download button. It records the click and asks for storage permission if
 * it is missing. Otherwise it refreshes the storage state, checks that storage is writable, the
 * context is present and the network is up, then starts a download unless one already appears to
 * be running. Problems are reported through the host's showMessage or a toast, and exceptions are
 * printed.
 */
package theme.typany.com.themepkg.actions;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.StatEvent;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

final class DownloadClickListener implements View.OnClickListener {
    final DownloadState state;
    final ActionHolder holder;

    DownloadClickListener(DownloadState state, ActionHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            EventTracker.getInstance().track(StatEvent.DOWNLOAD_CLICK);
            // Only the permission request happens on this click. The user must tap again once it
            // is granted.
            if (!AppHelper.storagePermissionGranted) {
                this.state.checkStoragePermission();
            } else {
                // Refreshed before the writable check so that check sees the current mount state.
                AppHelper.refreshStorageState();
                if (AppHelper.isStorageWritable(this.holder.getContext())) {
                    Context context = this.state.getHost().getContext();
                    // A cleared context makes the click do nothing, with no message.
                    if (context != null) {
                        if (AppHelper.isNetworkAvailable(context)) {
                            // "In progress" is judged from files on disk, not from the running
                            // task. A finished typany_input.apk also counts and blocks a new
                            // start.
                            if (!DownloadState.isDownloadInProgress()) {
                                DownloadState.startDownload(this.state);
                                EventTracker.getInstance().track(StatEvent.DOWNLOAD_START);
                            } else {
                                // Both messages go through the host's listener and are dropped if
                                // it has none.
                                this.state.getHost().showMessage("Downloading, please wait.");
                            }
                        } else {
                            this.state.getHost().showMessage("Failed please check your network and retry.");
                        }
                    }
                } else {
                    Toast.makeText(this.holder.getContext(), this.holder.getContext().getText(R.string.externalStorageUnreachable), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
