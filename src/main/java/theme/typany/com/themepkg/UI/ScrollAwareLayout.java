/*
 * A header that sits over a RecyclerView grid and moves with it. attach adds an item decoration
 * that pads the first row and a scroll listener that calls followScroll. onLayout feeds the
 * header's size plus margins into that decoration. The touch overrides hand drags that the list
 * claims over to the list.
 */
package theme.typany.com.themepkg.UI;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class ScrollAwareLayout extends RelativeLayout {
	boolean vertical;
	LayoutManagerHolder layoutHolder;
	/**
	 * True while followScroll keeps the header INVISIBLE; requestedVisibility keeps the caller's
	 * choice so it can be restored later.
	 */
	private boolean hiddenForScroll;
	private int requestedVisibility;
	private int translationOffset;
	private RecyclerViewWrapper scrollHelper;
	private boolean scrollable;
	private boolean intercepting;

	/**
	 * For a normal layout this returns minus the scroll offset; for a reversed one, the distance
	 * left to the end. Example: vertical, offset 120 gives -120, so the header moves up with the
	 * content.
	 */
	private int getRemainingScroll() {
		RecyclerViewWrapper helper = scrollHelper;
		int scroll = vertical ? helper.recyclerView.computeVerticalScrollOffset() : helper.recyclerView.computeHorizontalScrollOffset();
		int maxScroll = 0;
		if (layoutHolder.isReversed()) {
			if (vertical) {
				maxScroll = helper.recyclerView.computeVerticalScrollRange() - helper.recyclerView.getHeight();
			} else {
				maxScroll = helper.recyclerView.computeHorizontalScrollRange() - helper.recyclerView.getWidth();
			}
		}
		return maxScroll - scroll;
	}

	/**
	 * A caller's visibility is stored but only applied while the header is not hidden for
	 * scrolling. getVisibility reports the stored request.
	 */
	@Override
	public final void setVisibility(int visibility) {
		requestedVisibility = visibility;
		if (!hiddenForScroll)
			super.setVisibility(requestedVisibility);
	}

	@Override
	public final int getVisibility() {
		return requestedVisibility;
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed && scrollable) {
			int verticalSpace = 0, horizontalSpace = 0;
			if (getLayoutParams() instanceof MarginLayoutParams) {
				MarginLayoutParams margins = (MarginLayoutParams) getLayoutParams();
				verticalSpace = margins.topMargin + margins.bottomMargin;
				horizontalSpace = margins.leftMargin + margins.rightMargin;
			}
			RecyclerViewWrapper helper = scrollHelper;
			verticalSpace += getHeight();
			horizontalSpace += getWidth();
			if (helper.decoration != null) {
				helper.decoration.spacing = verticalSpace;
				helper.decoration.crossSpacing = horizontalSpace;
				// Posted instead of invalidated directly, because this call runs inside a layout
				// pass.
				helper.recyclerView.post(new DecorationInvalidator(helper));
			}
			followScroll();
		}
	}

	/**
	 * Hides the header once the first item leaves the screen; otherwise moves it with the scroll.
	 */
	final void followScroll() {
		RecyclerViewWrapper helper = scrollHelper;
		boolean hasItems = helper.recyclerView.getAdapter() != null
				&& helper.recyclerView.getAdapter().getItemCount() != 0;
		boolean menuAtMin = false;
		if (hasItems) {
			if (layoutHolder.linearManager != null) {
				menuAtMin = layoutHolder.linearManager.findFirstVisibleItemPosition() == 0;
			} else if (layoutHolder.gridManager != null) {
				menuAtMin = layoutHolder.gridManager.findFirstVisibleItemPosition() == 0;
			}
		}
		// An empty list never hides the header.
		hiddenForScroll = hasItems && !menuAtMin;
		super.setVisibility(hiddenForScroll ? INVISIBLE : requestedVisibility);
		if (!hiddenForScroll) {
			int scroll = getRemainingScroll();
			if (vertical) {
				setTranslationY(scroll);
			} else {
				setTranslationX(scroll);
			}
		}
	}

	public ScrollAwareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Lays this header over the grid's first row and makes it follow the grid's scroll.
	 */
	public final void attach(RecyclerView list, GridLayoutManager manager) {
		layoutHolder = new LayoutManagerHolder();
		layoutHolder.gridManager = manager;
		vertical = manager.getOrientation() == GridLayoutManager.VERTICAL;
		SkinItemDecoration decoration = new SkinItemDecoration();
		decoration.scrollLayout = this;
		// Example: with 2 spans, positions 0 and 1 both get the padding.
		decoration.leadingCount = manager.getSpanCount();
		list.addItemDecoration(decoration);
		scrollHelper = new RecyclerViewWrapper(list, decoration);
		list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				followScroll();
			}
		});
		// Gates onLayout and the touch handling, so neither acts before attach.
		scrollable = true;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motion) {
		// If the list would claim this gesture, the header intercepts it, so drags that start on
		// the header still scroll the list.
		intercepting = scrollable && scrollHelper.recyclerView.onInterceptTouchEvent(motion);
		if (intercepting && motion.getAction() == MotionEvent.ACTION_MOVE) {
			translationOffset = getRemainingScroll();
		}
		return intercepting || super.onInterceptTouchEvent(motion);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent e) {
		if (!intercepting)
			return super.onTouchEvent(e);
		// Hands the gesture to the list, moved by how far this header has followed the scroll since
		// the list took it, so the list sees the finger where it is.
		MotionEvent forwarded = MotionEvent.obtain(e);
		// Example: recorded translation -100 and current -160 give a shift of -60.
		int shift = (int) (vertical ? getTranslationY() : getTranslationX()) - translationOffset;
		forwarded.offsetLocation(vertical ? 0 : shift, vertical ? shift : 0);
		boolean handled = scrollHelper.recyclerView.onTouchEvent(forwarded);
		// The copy from obtain must be recycled; the original event stays with the framework.
		forwarded.recycle();
		return handled;
	}
}
