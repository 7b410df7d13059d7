/*
 * Shows a short toast with the given message and resets the activity's state button, skipping both
 * if the activity is finishing.
 */
package theme.typany.com.themepkg;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final String message;
	final MainActivity activity;
	ToastRunnable(MainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			Toast.makeText(MainActivity.mContext, message, Toast.LENGTH_SHORT).show();
			activity.initializeStateButton();
		}
	}
}
