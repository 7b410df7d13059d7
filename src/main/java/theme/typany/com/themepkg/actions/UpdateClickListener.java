/*
 * Handles a click in the update state. With permission and writable storage it opens the store
 * page for com.typany.ime and records UPDATE_CLICK, which is the only difference from
 * ImeClickListener. Without permission it only asks for it. With unwritable storage it shows a
 * long toast.
 */
package theme.typany.com.themepkg.actions;

import android.view.View;
import android.widget.Toast;

import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.StatEvent;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

final class UpdateClickListener implements View.OnClickListener {
    final UpdateState state;
    final ActionHolder holder;

    UpdateClickListener(UpdateState state, ActionHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!AppHelper.storagePermissionGranted) {
                // The store opens only on a later tap once permission is granted.
                this.state.checkStoragePermission();
            } else if (AppHelper.isStorageWritable(this.holder.getContext())) {
                AppHelper.openStore(this.holder.getContext(), "com.typany.ime", true);
                EventTracker.getInstance().track(StatEvent.UPDATE_CLICK);
            } else {
                Toast.makeText(this.holder.getContext(), this.holder.getContext().getText(R.string.externalStorageUnreachable), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
