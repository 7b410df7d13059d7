/*
 * Base for binders that fill a view from an ad slot. setSlot stores the slot that subclasses read
 * in bindView and destroy.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.view.View;

import theme.typany.com.themepkg.ads.listener.AdSlotState;

public abstract class AdBinder {
    protected AdSlotState slot;

    public final void setSlot(AdSlotState slot) {
        this.slot = slot;
    }

    public abstract void bindView(View view);

    public abstract void destroy();
}
