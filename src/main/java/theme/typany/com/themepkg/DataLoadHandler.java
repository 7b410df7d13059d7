/*
 * Applies the result of the theme-list load, which arrives as a message. It hides the loading
 * views in every case, then shows the list when what is 0 or the no-network layout when what is 1.
 */
package theme.typany.com.themepkg;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import theme.typany.com.themepkg.model.ThemeItem;

final class DataLoadHandler extends Handler {
	final MainActivity activity;

	DataLoadHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		Log.i("ThemeApk", "received message: " + msg.what);
		activity.mLoadingView.hide();
		activity.mLoading.setVisibility(View.GONE);
		if (msg.what == 0) {
			activity.mNoNetworkLayout.setVisibility(View.GONE);
			List<ThemeItem> list = (List<ThemeItem>) msg.obj;
			// Copies the list, so the activity's mList is a different object from the one the
			// sender passed in the message.
			activity.mList = new ArrayList<>(list);
			activity.notifyToShowData(activity.mList);
		} else if (msg.what == 1) {
			activity.mNoNetworkLayout.setVisibility(View.VISIBLE);
		}
	}
}
