/*
 * Base for the states an action button can be in. ActionHolder.attach sets host before it calls
 * updateDesc, updateTitle and bindClick, so subclasses can read the host's views in them.
 * onDestroy does nothing unless a subclass overrides it. checkStoragePermission is shared by the
 * click listeners.
 */
package theme.typany.com.themepkg.actions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import theme.typany.com.themepkg.Utils.AppHelper;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public abstract class ActionState {
    protected ActionHolder host;

    protected void onDestroy() {
    }

    public abstract void updateTitle();

    public abstract void updateDesc();

    public abstract void bindClick();

    public final ActionHolder getHost() {
        return this.host;
    }

    public final void setHost(ActionHolder host) {
        this.host = host;
    }

    /**
     * Both checks run one after the other, so an unmounted card shows the toast and can still lead
     * to a permission request.
     */
    protected final void checkStoragePermission() {
        if (!AppHelper.isSdCardMounted()) {
            Toast.makeText(this.host.getContext(), this.host.getContext().getText(R.string.externalStorageUnreachable), Toast.LENGTH_SHORT).show();
        }
        // Runs only on API 23 and up and uses request code 0. The host context must be an
        // Activity, or the cast throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.host.getContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) this.host.getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        }
    }
}
