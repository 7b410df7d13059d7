/*
 * Labels the button and description with the update strings and binds UpdateClickListener, which
 * sends the user to the store page.
 */
package theme.typany.com.themepkg.actions;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public final class UpdateState extends ActionState {
    @Override
    public final void updateTitle() {
        this.host.actionButton.setText(this.host.getContext().getText(R.string.update).toString());
    }

    @Override
    public final void updateDesc() {
        this.host.descriptionView.setText(this.host.getContext().getText(R.string.update_desc).toString());
    }

    @Override
    public final void bindClick() {
        this.host.actionButton.setOnClickListener(new UpdateClickListener(this, this.host));
    }
}
