package theme.typany.com.themepkg.http;

public final class HttpClient {
    /**
     * The GET request for url with params, a query that starts with '?'.
     */
    public final String request(String url, String params) {
        return url + params;
    }
}
