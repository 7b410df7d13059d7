/*
 * Streams one URL into typany_input.apk.part in AppHelper.downloadDir and reports progress after
 * each chunk. When the stream ends it renames the file to typany_input.apk, the name
 * initializeStateButton checks for. Every listener call is posted to the main looper, so run
 * blocks and belongs on a worker thread.
 */
package theme.typany.com.themepkg.Utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the IME APK to downloadDir through a .part file; the listener hears on the main
 * thread.
 */
public final class ApkDownloader implements Runnable {
    private final String url;
    private final DownloadListener listener;
    /**
     * Bound to the main looper whatever thread run executes on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApkDownloader(String url, DownloadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            File part = new File(AppHelper.downloadDir, "typany_input.apk.part");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                // HttpURLConnection gives -1 when the server sends no length, so listeners can get
                // a total of -1.
                long total = connection.getContentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Copied to a final local because the posted lambda must capture a fixed
                    // value; one progress message is posted per read of up to 8192 bytes.
                    final long progress = done;
                    handler.post(() -> listener.onProgress(progress, total));
                }
            }
            File apk = new File(AppHelper.downloadDir, "typany_input.apk");
            // Renamed only after both streams are closed, so a partly written file never carries
            // the final name that triggers Install; a failed rename becomes an IOException.
            if (!part.renameTo(apk)) {
                throw new IOException("cannot rename " + part);
            }
            handler.post(() -> listener.onSuccess(apk));
        } catch (IOException e) {
            // Any IOException, from connecting, reading, writing or renaming, ends in a single
            // onFailure with the exception's text.
            handler.post(() -> listener.onFailure(e.toString()));
        }
    }
}
