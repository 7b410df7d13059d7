package theme.typany.com.themepkg.Utils;

/**
 * Two slots, either of which may be empty.
 */
public final class AdSlots<A, B> {
    /**
     * Both slots start null, which is how an empty slot reads; callers set them directly.
     */
    public A first;
    public B second;
}
