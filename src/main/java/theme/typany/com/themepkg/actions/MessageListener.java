/*
 * Receives each message ActionHolder.showMessage passes on, such as the download errors.
 */
package theme.typany.com.themepkg.actions;

public interface MessageListener {
    void reset(String message);
}
