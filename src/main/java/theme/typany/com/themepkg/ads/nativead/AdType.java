/*
 * Integer codes for AdData.adType. NativeViewBuilder treats any value other than APP_INSTALL as
 * content.
 */
package theme.typany.com.themepkg.ads.nativead;

public final class AdType {
    public static final int CONTENT = 1;
    public static final int APP_INSTALL = 2;
}
