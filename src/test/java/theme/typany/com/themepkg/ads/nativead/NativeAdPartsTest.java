package theme.typany.com.themepkg.ads.nativead;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import theme.typany.com.themepkg.ads.listener.AdSlotState;
import theme.typany.com.themepkg.ads.viewbuilder.NativeViewBuilder;

@RunWith(RobolectricTestRunner.class)
public class NativeAdPartsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> heard = new ArrayList<>();

    AdSlotState slot(String name) {
        return new AdSlotState() {
            public void onLoaded(AdData data) { heard.add(data); }
            public void onFailed() { heard.add(name + " failed"); }
        };
    }

    @Test
    public void anAppInstallAdIsBuiltAndBoundAsAnAppInstallView() {
        AdmobNativeAd ad = new AdmobNativeAd(context);
        ad.setSlot(slot("admob"));
        new AdmobAppInstallListener(ad, new AdData("ADMOB")).onAppInstallAdLoaded(new NativeAppInstallAd(context));
        View view = new NativeViewBuilder(context, new FrameLayout(context)).createView((AdData) heard.get(0));
        ad.bindView(view);
        assertEquals("Test ad", ((TextView) ((NativeAppInstallAdView) view).getHeadlineView()).getText().toString());
    }

    @Test
    public void theTimeoutsReportAFailureAfter5s() {
        AdmobNativeAd admob = new AdmobNativeAd(context);
        admob.setSlot(slot("admob"));
        admob.timeout.start();
        NativeAdLoader mobvista = new NativeAdLoader(context);
        mobvista.setSlot(slot("mobvista"));
        mobvista.timeout.start();
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), heard);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("admob failed", "mobvista failed"), heard);
    }
}
