/*
 * Builds the theme package's single screen and wires it to shared static helpers. onCreate first
 * fills AppHelper's theme id, name, permission flag and download folder and starts EventTracker
 * and the image loader. It then builds the action panel, the two-column skin grid under a header
 * that follows it, and the up button, and starts the skin-list request on its own thread. Last it
 * starts the banner, interstitial and native ad loads. notifyToShowData later fills the grid and
 * adds the native ad, and each onResume reruns initializeStateButton so the action follows
 * installs and downloads made while the screen was away.
 */
package theme.typany.com.themepkg;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import theme.typany.com.themepkg.Adapter.SuggestSkinAdapter;
import theme.typany.com.themepkg.UI.ScrollAwareLayout;
import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.ThemeListRequest;
import theme.typany.com.themepkg.actions.ActionHolder;
import theme.typany.com.themepkg.actions.ActionState;
import theme.typany.com.themepkg.actions.ApplyState;
import theme.typany.com.themepkg.actions.DownloadState;
import theme.typany.com.themepkg.actions.ImeState;
import theme.typany.com.themepkg.actions.InstallState;
import theme.typany.com.themepkg.actions.MessageListener;
import theme.typany.com.themepkg.actions.UpdateState;
import theme.typany.com.themepkg.ads.AdManager;
import theme.typany.com.themepkg.ads.AdMobManager;
import theme.typany.com.themepkg.ads.AdsManager;
import theme.typany.com.themepkg.ads.listener.AdsLoaderCallback;
import theme.typany.com.themepkg.ads.viewbuilder.MobvistaViewBuilder;
import theme.typany.com.themepkg.ads.viewbuilder.NativeViewBuilder;
import theme.typany.com.themepkg.ads.viewbuilder.ViewBuilder;
import theme.typany.com.themepkg.model.ThemeItem;
import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

/**
 * The theme's page: the action panel and native ad in a header over the suggested skins, the up
 * button and the banner.
 */
public class MainActivity extends Activity implements MessageListener, AdsLoaderCallback {
    /**
     * Set to the application context in onCreate, so this static field does not keep an activity
     * instance alive.
     */
    static Context mContext;
    /** True between onResume and onPause. */
    static boolean isInFront;
    static boolean isUpButtonShow;
    /**
     * Container for the banner: BannerTest expects the banner view as its only child once loaded,
     * and GONE after a close or a failed load.
     */
    ViewGroup adView;
    AdMobManager mAdMobMgr;
    /**
     * Cleared by the banner close listener set in onCreate.
     */
    boolean isAdsShow;
    ContentLoadingProgressBar mLoadingView;
    View mLoading;
    View mNoNetworkLayout;
    List<ThemeItem> mList;
    /**
     * Accumulated vertical scroll of the skin list in pixels; after scrollBy(0, 400) BannerTest
     * expects more than 350.
     */
    int totalDy;
    /**
     * The up button; its click listener gets this activity so it can scroll the list back to the
     * top.
     */
    View img_Float;
    RecyclerView mRecyclerView;
    private SuggestSkinAdapter mAdapter;
    private ActionHolder mActionHolder;
    private ViewGroup mNativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = getApplicationContext();
        AppHelper.themeId = getPackageName();
        AppHelper.themeName = getString(R.string.app_name);
        // Before Android 6.0 the storage permission is granted at install time, so
        // checkSelfPermission, which only exists from API 23, is called only on newer systems.
        AppHelper.storagePermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Sets AppHelper.downloadDir, where initializeStateButton looks for the downloaded APK;
        // onResume always follows onCreate, so the folder is set before the first lookup.
        AppHelper.refreshStorageState();
        // init must come before any track call, because it fills the common params every event
        // carries.
        EventTracker.getInstance().init(mContext);
        // Universal Image Loader must be initialised once before any image is displayed through
        // it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));

        // The holder gets the button, the description, the progress layout, and this activity
        // twice: once as its context and once as the MessageListener whose reset shows messages.
        mActionHolder = new ActionHolder(this, findViewById(R.id.btn_action),
                findViewById(R.id.tv_desc), findViewById(R.id.layout_progress), this);
        mNativeAdLayout = findViewById(R.id.native_ad);

        mLoadingView = findViewById(R.id.loading_view);
        mLoading = findViewById(R.id.tv_loading);
        mNoNetworkLayout = findViewById(R.id.no_network);
        img_Float = findViewById(R.id.img_float);
        img_Float.setOnClickListener(new ScrollToTopListener(this));
        mAdapter = new SuggestSkinAdapter();
        // A weak reference, so the adapter can reach the activity without keeping it alive.
        mAdapter.contextRef = new WeakReference<Context>(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView = findViewById(R.id.skin_list);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new FloatButtonScrollListener(this));
        ((ScrollAwareLayout) findViewById(R.id.header)).attach(mRecyclerView, manager);
        // The request does network I/O, so it runs on a new thread and reports through a handler
        // that holds this activity.
        new Thread(new ThemeListRequest(new DataLoadHandler(this))).start();

        adView = findViewById(R.id.ad_view);
        mAdMobMgr = new AdMobManager(this);
        mAdMobMgr.loadListener = new AdDisplayListener(this);
        // Hides the container and clears isAdsShow; BannerTest checks both after calling this
        // listener directly.
        mAdMobMgr.closeListener = () -> {
            adView.setVisibility(View.GONE);
            isAdsShow = false;
        };
        AdManager.init(mContext);
        // This activity's callbacks only log, so the interstitial load here never changes the
        // screen.
        AdManager.getInstance().stateListener = this;
        AdManager.getInstance().requestAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdsManager.init(mContext);
        // The native ad appears only if it has loaded by the time notifyToShowData runs with the
        // skin list.
        AdsManager.getInstance().loadNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInFront = true;
        // Rerun on every resume, so returning from the installer or the store shows the state that
        // now fits, e.g. Install once the APK is downloaded.
        initializeStateButton();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the flag is already false while the pause runs.
        isInFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mActionHolder.destroy();
        // Raises AdsManager's stopped flag when this screen is destroyed.
        AdsManager.getInstance().stopped = true;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read; an empty array, which Android delivers when the request
        // is cancelled, counts as denied.
        AppHelper.storagePermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Attaches the action that fits what is installed: Apply, Update, Install, Get from the store,
     * or Download.
     */
    void initializeStateButton() {
        // Checks run in order and the first match wins. With the IME installed, Apply if some
        // activity resolves the apply deep link, otherwise Update. Else a downloaded
        // typany_input.apk gives Install, else an installed Play Store gives ImeState, else
        // DownloadState. MainActivityTest walks this chain from Download to Apply.
        ActionState state;
        if (isInstalled(AppHelper.IME_PACKAGE)) {
            state = getPackageManager().resolveActivity(AppHelper.getApplyIntent(), 0) != null ? new ApplyState() : new UpdateState();
        } else if (new File(AppHelper.downloadDir, "typany_input.apk").exists()) {
            state = new InstallState();
        } else if (isInstalled("com.android.vending")) {
            state = new ImeState();
        } else {
            state = new DownloadState();
        }
        // Show the button and hide the progress layout, so a state attached after a download in
        // progress starts from a clean panel.
        findViewById(R.id.btn_action).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_progress).setVisibility(View.GONE);
        mActionHolder.attach(state);
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is turned into false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the skins, and the native ad if one has loaded.
     */
    void notifyToShowData(List<ThemeItem> list) {
        // The adapter reads skins directly, so notifyDataSetChanged is needed to redraw the grid.
        mAdapter.skins = list;
        mAdapter.notifyDataSetChanged();
        AdsManager ads = AdsManager.getInstance();
        if (ads.nativeAd != null) {
            // A source of "ADMOB" picks the AdMob layout builder; any other source gets the
            // Mobvista one.
            ViewBuilder builder = "ADMOB".equals(ads.nativeAd.source)
                    ? new NativeViewBuilder(this, mNativeAdLayout) : new MobvistaViewBuilder(this, mNativeAdLayout);
            View view = builder.createView(ads.nativeAd);
            mNativeAdLayout.addView(view);
            // The view is bound only after it has been added to the layout.
            ads.nativeProvider.bindView(view);
        }
    }

    @Override
    public void reset(String message) {
        // Posted to the main looper, so reset may be called from any thread.
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, message));
    }

    @Override
    public void onLoaded() {
        Log.i("ThemeApk", "interstitial ready");
    }

    @Override
    public void onFailed() {
        Log.i("ThemeApk", "interstitials failed");
    }

    @Override
    public void onClosed() {
        Log.i("ThemeApk", "interstitial closed");
    }
}
