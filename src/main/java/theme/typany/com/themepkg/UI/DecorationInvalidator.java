/*
 * Recomputes the list's item offsets after a header size change, skipping the call while the list
 * is still computing layout.
 */
package theme.typany.com.themepkg.UI;

final class DecorationInvalidator implements Runnable {
	final RecyclerViewWrapper owner;
	DecorationInvalidator(RecyclerViewWrapper owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (!owner.recyclerView.isComputingLayout())
			owner.recyclerView.invalidateItemDecorations();
	}
}
