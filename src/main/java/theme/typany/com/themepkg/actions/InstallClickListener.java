/*
 * Handles a click in the install state. When storage is writable it installs typany_input.apk from
 * the download directory through the host context. Unlike the other listeners, it does not check
 * the storage permission first.
 */
package theme.typany.com.themepkg.actions;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import theme.typany.com.themepkg.Utils.AppHelper;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

final class InstallClickListener implements View.OnClickListener {
    final InstallState state;
    final ActionHolder holder;

    InstallClickListener(InstallState state, ActionHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Only writability is checked here; there is no permission request on this path.
            if (AppHelper.isStorageWritable(this.holder.getContext())) {
                File file = new File(AppHelper.downloadDir, "typany_input.apk");
                // If the file is missing, or the context is gone, the click does nothing and shows
                // no message.
                if (file.exists()) {
                    Context context = this.state.getHost().getContext();
                    if (context != null) {
                        AppHelper.installApk(file.getAbsolutePath(), context);
                    }
                }
            } else {
                Toast.makeText(this.holder.getContext(), this.holder.getContext().getText(R.string.externalStorageUnreachable), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
