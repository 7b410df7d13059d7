/*
 * Sends usage events as POST bodies built from the static paramBuilder query plus an event
 * parameter. getInstance lazily creates the one shared tracker. init stores the context and
 * rewrites the common params, so it must run before track. Posts queue on a single-thread executor
 * and go out one at a time in submission order. The success or error listener is then called on
 * that executor thread, not the main thread.
 */
package theme.typany.com.themepkg.Utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts usage events, with the common params, to the collector off the main thread.
 */
public final class EventTracker {
    /** The common params, as a query; set up by init. */
    public static final Uri.Builder paramBuilder = new Uri.Builder();
    private static EventTracker instance;
    public Context context;
    /**
     * One thread, so posts never overlap and keep their order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Synchronized so two threads calling at once cannot create two trackers.
     */
    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public final void init(Context context) {
        this.context = context;
        // clearQuery first, so calling init again replaces the params instead of appending a
        // second theme_id and sdk.
        paramBuilder.clearQuery()
                .appendQueryParameter("theme_id", context.getPackageName())
                .appendQueryParameter("sdk", String.valueOf(Build.VERSION.SDK_INT));
    }

    public final void track(StatEvent event) {
        // The event's toString is appended unencoded after the common query, e.g.
        // theme_id=<package>&sdk=28&event=<event>.
        post("http://collect.example/q", paramBuilder.build().getEncodedQuery() + "&event=" + event,
                new SuccessListener(this, (byte) 1), new ErrorListener(this, (byte) 1));
    }

    /**
     * POSTs body to url off the main thread, then tells one of the listeners.
     */
    public final void post(String url, String body, SuccessListener success, ErrorListener error) {
        // Everything below, including both listener calls, runs on the executor thread.
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
                int code = connection.getResponseCode();
                // Any code below 400 counts as success, so 2xx and 3xx answers go to
                // SuccessListener.
                if (code < 400) {
                    success.onResponse(code);
                } else {
                    error.onError("HTTP " + code);
                }
            } catch (IOException e) {
                error.onError(e.toString());
            }
        });
    }
}
