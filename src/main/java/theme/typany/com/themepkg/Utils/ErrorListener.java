package theme.typany.com.themepkg.Utils;

import android.util.Log;

/**
 * Logs a post that failed; kind is 0 for a pingback, 1 for an event.
 */
public final class ErrorListener {
    final EventTracker tracker;
    /**
     * EventTracker.track passes 1.
     */
    final byte kind;

    public ErrorListener(EventTracker tracker, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    /**
     * Called on the tracker's executor thread, with either "HTTP <code>" or the exception's text.
     */
    final void onError(String message) {
        Log.e("EventTracker", "post " + kind + " failed: " + message);
    }
}
