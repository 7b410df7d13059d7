package theme.typany.com.themepkg.actions;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public final class UpdateState extends ActionState {
    @Override
    public final void updateTitle() {
        ActionHolder holder = this.host;
        String text = holder.getContext().getText(R.string.update).toString();
        holder.actionButton.setText(text);
    }

    @Override
    public final void updateDesc() {
        ActionHolder holder = this.host;
        String text = holder.getContext().getText(R.string.update_desc).toString();
        holder.descriptionView.setText(text);
    }

    @Override
    public final void bindClick() {
        ActionHolder holder = this.host;
        holder.actionButton.setOnClickListener(new UpdateClickListener(this, holder));
    }
}
