/*
 * ApplyState.applyTheme posts this task with a delay. It deletes the downloaded typany_input.apk
 * from the download directory if the file is there, then finishes the host activity.
 */
package theme.typany.com.themepkg.actions;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import theme.typany.com.themepkg.Utils.AppHelper;

final class ApkCleanupTask implements Runnable {
    final ApplyState state;

    ApkCleanupTask(ApplyState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        File file = new File(AppHelper.downloadDir, "typany_input.apk");
        if (file.exists()) {
            file.delete();
        }
        // If the weak context has been cleared, the file is still deleted but no activity is
        // finished.
        Context context = this.state.getHost().getContext();
        if (context != null) {
            ((Activity) context).finish();
        }
    }
}
