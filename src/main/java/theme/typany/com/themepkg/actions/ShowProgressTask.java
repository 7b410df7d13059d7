package theme.typany.com.themepkg.actions;

import android.view.View;

/**
 * Swaps the button for the progress layout, unless onSuccess or onFailure has already cleared
 * downloading.
 */
final class ShowProgressTask implements Runnable {
    final DownloadState state;

    ShowProgressTask(DownloadState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        if (DownloadState.downloading) {
            this.state.host.progressLayout.setVisibility(View.VISIBLE);
            DownloadState.progressBar.setProgress(0);
            this.state.host.actionButton.setVisibility(View.GONE);
        }
    }
}
