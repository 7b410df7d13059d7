/*
 * Holds one native ad's fields for the view builders.
 */
package theme.typany.com.themepkg.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class AdData {
    public String source;
    public String title;
    public String body;
    Uri imageUri;
    public Drawable imageDrawable;
    public String callToAction;
    public String advertiser;
    public Uri logoUri;
    /**
     * Starts as CONTENT. NativeViewBuilder uses the install layout only for APP_INSTALL.
     */
    public int adType;

    public AdData(String source) {
        this.source = source;
        this.adType = AdType.CONTENT;
    }
}
