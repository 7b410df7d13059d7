package theme.typany.com.themepkg.Utils;

import android.util.Log;

/**
 * Logs a post the collector took; kind is 0 for a pingback, 1 for an event.
 */
public final class SuccessListener {
    final EventTracker tracker;
    final byte kind;

    public SuccessListener(EventTracker tracker, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    /**
     * Runs on the tracker's executor thread; code is any status below 400.
     */
    final void onResponse(int code) {
        Log.i("EventTracker", "post " + kind + " sent: " + code);
    }
}
