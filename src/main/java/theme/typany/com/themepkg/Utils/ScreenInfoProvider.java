/*
 * Hands out one eagerly created shared instance whose getScreenInfo returns the display metrics of
 * the given context's resources.
 */
package theme.typany.com.themepkg.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenInfoProvider {
    private static final ScreenInfoProvider instance = new ScreenInfoProvider();

    public static ScreenInfoProvider getInstance() {
        return instance;
    }

    public final DisplayMetrics getScreenInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
