/*
 * Base for builders that turn an AdData into a view. MobvistaViewBuilder and NativeViewBuilder
 * each reuse one inflated view per layout.
 */
package theme.typany.com.themepkg.ads.viewbuilder;

import android.view.View;

import theme.typany.com.themepkg.ads.nativead.AdData;

public abstract class ViewBuilder {
    public abstract View createView(AdData adData);
}
