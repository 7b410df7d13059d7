/*
 * Handles a tap on a suggested-skin card. It stores the tapped skin's id in a shared static field,
 * logs a click event, and opens the package derived from the card's URI, using the adapter's
 * context.
 */
package theme.typany.com.themepkg.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import theme.typany.com.themepkg.Utils.AppHelper;
import theme.typany.com.themepkg.Utils.EventTracker;
import theme.typany.com.themepkg.Utils.StatEvent;
import theme.typany.com.themepkg.Utils.ThemeListRequest;

final class SkinItemClickListener implements View.OnClickListener {
	final SuggestSkinAdapter adapter;

	SkinItemClickListener(SuggestSkinAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The tag is the holder that onBindViewHolder set on the card, so this cast depends on
		// that binding.
		ThemeListRequest.themeId = ((SkinViewHolder) view.getTag()).skinId;
		Log.i("ThemeApk", "get click themeId " + ThemeListRequest.themeId);
		EventTracker.getInstance().track(StatEvent.SUGGEST_SKIN_CLICK);
		Context c = adapter.contextRef.get();
		// The adapter holds the context weakly; if it has been collected, only the id and the
		// event are recorded.
		if (c != null) {
			String packageName = AppHelper.getPackageNameFromUri(((SkinViewHolder) view.getTag()).skinUri);
			Log.i("ThemeApk", "get package name from uri " + packageName);
			AppHelper.openPackage(c, packageName, false);
		}
	}
}
