/*
 * Pads the grid's first row by the header's size so the header does not cover those items. The
 * padding goes on the top or left, or on the bottom or right when the layout is reversed.
 */
package theme.typany.com.themepkg.UI;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SkinItemDecoration extends RecyclerView.ItemDecoration {
	int spacing;
	int crossSpacing;
	ScrollAwareLayout scrollLayout;
	int leadingCount;

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// leadingCount is the first row's span, set when the header is attached.
		boolean leading = parent.getChildLayoutPosition(view) < leadingCount;
		int directionSpacing = 0;
		// Only the scrolling axis gets padding: spacing for a vertical list, crossSpacing for a
		// horizontal one.
		if (leading && scrollLayout.vertical) {
			directionSpacing = spacing;
		}
		int crossDirectionSpacing = 0;
		if (leading && !scrollLayout.vertical) {
			crossDirectionSpacing = crossSpacing;
		}
		if (scrollLayout.layoutHolder.isReversed()) {
			outRect.bottom = directionSpacing;
			outRect.right = crossDirectionSpacing;
		} else {
			outRect.top = directionSpacing;
			outRect.left = crossDirectionSpacing;
		}
	}
}
