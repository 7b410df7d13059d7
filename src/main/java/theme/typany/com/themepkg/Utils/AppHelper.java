package theme.typany.com.themepkg.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public final class AppHelper {
    /** The keyboard app that applies this theme. */
    public static final String IME_PACKAGE = "com.typany.ime";
    /**
     * Set by MainActivity in onCreate and again from the permission result.
     */
    public static boolean storagePermissionGranted;
    /** This theme package's id and label. */
    public static String themeId;
    public static String themeName;
    /**
     * Null until refreshStorageState runs.
     */
    public static File downloadDir;

    /**
     * Base of the IME download and the skin list; the system property themepkg.server points it
     * elsewhere.
     */
    public static String getServerUrl() {
        // The default is used whenever the property is unset.
        return System.getProperty("themepkg.server", "https://downloads.example");
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void refreshStorageState() {
        downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static boolean isStorageWritable(Context context) {
        // Creates the folder when it is absent. This is false if storage is not mounted or the
        // folder can't be made.
        return isSdCardMounted() && (downloadDir.isDirectory() || downloadDir.mkdirs());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network means there is no connection.
        return info != null && info.isConnected();
    }

    /** The id parameter of a store uri such as market://details?id=... */
    public static String getPackageNameFromUri(String uri) {
        return Uri.parse(uri).getQueryParameter("id");
    }

    /** Launches the package if it is installed, else opens its store page. */
    public static void openPackage(Context context, String packageName, boolean googlePlay) {
        // Null when the package is not installed or has no launcher activity; either way the store
        // page opens instead.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openStore(context, packageName, googlePlay);
        } else {
            context.startActivity(intent);
        }
    }

    /** Opens the package's store page, in Google Play's app when googlePlay is set. */
    public static void openStore(Context context, String packageName, boolean googlePlay) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (googlePlay) {
            // Without the package, any app handling market: links may answer.
            intent.setPackage("com.android.vending");
        }
        context.startActivity(intent);
    }

    public static void installApk(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** The deep link that asks the IME to apply this theme. */
    public static Intent getApplyIntent() {
        // appendQueryParameter encodes the values, so a theme name with spaces or '&' stays one
        // parameter.
        Uri uri = Uri.parse("ime://theme/apply").buildUpon()
                .appendQueryParameter("from", "themepkg")
                .appendQueryParameter("theme_id", themeId)
                .appendQueryParameter("theme_name", themeName)
                .build();
        // Bound to the IME package, so a null resolveActivity means the installed IME has no
        // handler for it.
        return new Intent(Intent.ACTION_VIEW, uri).setPackage(IME_PACKAGE);
    }
}
