package theme.typany.com.themepkg.ads.nativead;

import android.view.View;

import theme.typany.com.themepkg.ads.slot.AdSlotState;

public abstract class AdBinder {
    protected AdSlotState listener;

    public final void setListener(AdSlotState listener) {
        this.listener = listener;
    }

    public abstract void bindView(View view);

    public abstract void showFallback();
}
