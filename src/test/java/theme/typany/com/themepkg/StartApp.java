package theme.typany.com.themepkg;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

/**
 * The start: MainActivity under Robolectric, as on a phone with Play services, with the stand-in
 * server serving stubs/server on this machine; prints what the screen shows once the skins have
 * loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestServer.start();
        MainActivityTest.install("com.google.android.gms");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Same end condition as SkinListTest: the list arrived, or the no-network layout shows.
        TestServer.await(() -> activity.mList != null || activity.mNoNetworkLayout.getVisibility() == View.VISIBLE);
        System.out.println("Action button: " + ((TextView) activity.findViewById(R.id.btn_action)).getText());
        System.out.println("Description: " + ((TextView) activity.findViewById(R.id.tv_desc)).getText());
        if (activity.mList == null) {
            // Reads the no-network layout as a TextView; this cast fails if that view stops being
            // one.
            System.out.println("Skins: " + ((TextView) activity.mNoNetworkLayout).getText());
        }
        // Only rows the RecyclerView has laid out are printed, not every skin served.
        for (int i = 0; i < activity.mRecyclerView.getChildCount(); i++) {
            System.out.println("Skin: " + ((TextView) activity.mRecyclerView.getChildAt(i).findViewById(R.id.tv_title)).getText());
        }
        System.out.println("Banner shows: " + (activity.adView.getVisibility() == View.VISIBLE));
    }
}
