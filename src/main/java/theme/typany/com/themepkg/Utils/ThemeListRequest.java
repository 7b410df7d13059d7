/*
 * Reads the whole response as one string and maps each element of the JSON array, in order, to a
 * ThemeItem. The finished list is sent in a single message, so the handler never sees a partial
 * list.
 */
package theme.typany.com.themepkg.Utils;

import android.os.Handler;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import theme.typany.com.themepkg.model.ThemeItem;

/**
 * Fetches the suggested skins, then sends the handler what 0 with the list, or what 1 on any
 * failure. Run it off the main thread.
 */
public final class ThemeListRequest implements Runnable {
    /** Key of the skin tapped last. */
    public static String themeId;
    private final Handler handler;

    public ThemeListRequest(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        try (InputStream in = new URL(AppHelper.getServerUrl() + "/themes.json").openStream()) {
            // The "\A" delimiter makes next() return the whole stream as one token; an empty body
            // makes it throw, which ends in message 1.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<ThemeItem> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ThemeItem item = new ThemeItem();
                // getString throws when a field is missing, so one incomplete entry fails the
                // whole list.
                item.key = object.getString("key");
                item.title = object.getString("title");
                item.summary = object.getString("summary");
                item.author = object.getString("author");
                list.add(item);
            }
            handler.obtainMessage(0, list).sendToTarget();
        } catch (Exception e) {
            Log.e("ThemeApk", "theme list failed: " + e);
            handler.sendEmptyMessage(1);
        }
    }
}
