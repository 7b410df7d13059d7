/*
 * Handles a click on the apply button. Without storage permission it only asks for it. With
 * writable storage it either shows an ad or applies the theme at once. Otherwise it shows a long
 * toast. Any exception is caught and printed, so a click never propagates an error.
 */
package theme.typany.com.themepkg.actions;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import theme.typany.com.themepkg.ads.AdManager;
import theme.typany.com.themepkg.Utils.AppHelper;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

final class ApplyClickListener implements View.OnClickListener {
    final ApplyState state;
    final ActionHolder holder;

    ApplyClickListener(ApplyState state, ActionHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!AppHelper.storagePermissionGranted) {
                this.state.checkStoragePermission();
            } else if (AppHelper.isStorageWritable(this.holder.getContext())) {
                Log.i("InfoPannelState", "send deeplink with parameters from=>themepkg, theme_id=>" + AppHelper.themeId + ", theme_name=>" + AppHelper.themeName);
                // Either of the two ad slots qualifies if it is present and neither failed nor
                // used. If only the second slot is ready, the ad path is still taken.
                AdManager adManager = AdManager.getInstance();
                // Show a ready ad first; otherwise apply the theme right away.
                if ((adManager.slots.first != null && !adManager.slots.first.failed && !adManager.slots.first.used)
                        || (adManager.slots.second != null && !adManager.slots.second.failed && !adManager.slots.second.used)) {
                    // The callback receives this listener, and through it the state and holder the
                    // theme is applied with.
                    AdManager.getInstance().stateListener = new ApplyAdCallback(this);
                    AdManager.getInstance().showAd();
                } else {
                    ApplyState.applyTheme(this.state, this.holder);
                }
            } else {
                Toast.makeText(this.holder.getContext(), this.holder.getContext().getText(R.string.externalStorageUnreachable), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Failures are only printed. The button stays as it was and no message reaches the
            // user.
            e.printStackTrace();
        }
    }
}
