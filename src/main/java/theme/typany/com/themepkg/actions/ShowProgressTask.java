package theme.typany.com.themepkg.actions;

final class ShowProgressTask implements Runnable {
    final DownloadState state;

    ShowProgressTask(DownloadState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        if (DownloadState.downloading) {
            this.state.host.progressLayout.setVisibility(0);
            DownloadState.progressBar.setProgress(0);
            this.state.host.actionButton.setVisibility(8);
        }
    }
}
