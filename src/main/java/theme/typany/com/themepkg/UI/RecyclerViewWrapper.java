package theme.typany.com.themepkg.UI;

import android.support.v7.widget.RecyclerView;

/**
 * The list a header follows, with the decoration that leaves room for the header.
 */
final class RecyclerViewWrapper {
	final RecyclerView recyclerView;
	final SkinItemDecoration decoration;

	/**
	 * Both fields are final; a wrapper stays bound to one list and its decoration.
	 */
	RecyclerViewWrapper(RecyclerView recyclerView, SkinItemDecoration decoration) {
		this.recyclerView = recyclerView;
		this.decoration = decoration;
	}
}
