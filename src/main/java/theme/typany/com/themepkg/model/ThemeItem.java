package theme.typany.com.themepkg.model;

/**
 * One suggested skin: summary is its thumbnail (a web URL or a local path), author its store uri.
 */
public final class ThemeItem {
    /**
     * ThemeListRequest fills every field, and a skin lacking one is never built.
     */
    public String key;
    public String title;
    public String summary;
    public String author;
}
