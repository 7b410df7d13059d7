/*
 * The apply state labels the button and description with the apply strings and binds
 * ApplyClickListener. applyTheme records the click, starts the apply intent, and two seconds later
 * posts ApkCleanupTask.
 */
package theme.typany.com.themepkg.actions;

import android.os.Handler;

import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.StatEvent;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public final class ApplyState extends ActionState {
    /**
     * Static so ApplyClickListener can call it directly or after an ad.
     */
    static void applyTheme(ApplyState state, ActionHolder holder) {
        EventTracker.getInstance().track(StatEvent.APPLY_CLICK);
        holder.getContext().startActivity(AppHelper.getApplyIntent());
        // new Handler() uses the calling thread's looper, so this must run on a thread that has
        // one, such as the UI thread a click arrives on.
        new Handler().postDelayed(new ApkCleanupTask(state), 2000L);
    }

    @Override
    public final void updateTitle() {
        this.host.actionButton.setText(this.host.getContext().getText(R.string.apply).toString());
    }

    @Override
    public final void updateDesc() {
        this.host.descriptionView.setText(this.host.getContext().getText(R.string.apply_desc).toString());
    }

    @Override
    public final void bindClick() {
        this.host.actionButton.setOnClickListener(new ApplyClickListener(this, this.host));
    }
}
