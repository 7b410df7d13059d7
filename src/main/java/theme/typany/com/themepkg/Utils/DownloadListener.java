package theme.typany.com.themepkg.Utils;

import java.io.File;

/**
 * Hears how a download goes; called on the main thread.
 */
public interface DownloadListener {
    void onSuccess(File file);
    void onFailure(String errMsg);
    /**
     * total is the Content-Length, or -1 when the server gave none.
     */
    void onProgress(long progress, long total);
}
