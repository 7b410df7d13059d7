/*
 * Holds the linear or grid layout manager the header follows and reports whether it lays out in
 * reverse. With neither manager set it reports false; attach sets only gridManager.
 */
package theme.typany.com.themepkg.UI;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

final class LayoutManagerHolder {
	LinearLayoutManager linearManager;
	GridLayoutManager gridManager;

	public final boolean isReversed() {
		boolean value = false;
		if (linearManager != null) {
			value = linearManager.getReverseLayout();
		} else if (gridManager != null) {
			value = gridManager.getReverseLayout();
		}
		return value;
	}
}
