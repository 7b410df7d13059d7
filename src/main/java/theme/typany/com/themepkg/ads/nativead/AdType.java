package theme.typany.com.themepkg.ads.nativead;

public final class AdType {
    public static final int CONTENT = 1;
    public static final int APP_INSTALL = 2;
    private static final int[] values = new int[2];

    static {
        values[0] = CONTENT;
        values[1] = APP_INSTALL;
    }
}
