/*
 * Holds the button, description, progress view, context and message listener that one action uses,
 * and passes them to whichever ActionState is attached. attach gives the state this holder as its
 * host, then has it set the description, the title and the click listener, in that order. destroy
 * forwards to the attached state. The context is held weakly, so getContext returns null once the
 * context is gone.
 */
package theme.typany.com.themepkg.actions;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class ActionHolder {
    Button actionButton;
    /**
     * Held weakly so this holder does not keep the context alive; callers of getContext must
     * handle null.
     */
    private WeakReference<Context> contextRef;
    TextView descriptionView;
    private MessageListener messageListener;
    View progressLayout;
    private ActionState state;

    public ActionHolder(Context context, Button action, TextView description, View progress, MessageListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.actionButton = action;
        this.descriptionView = description;
        this.progressLayout = progress;
        this.messageListener = listener;
    }

    /**
     * The host must be set first, because each following call reads the holder's views through it.
     */
    public final void attach(ActionState state) {
        this.state = state;
        this.state.setHost(this);
        this.state.updateDesc();
        this.state.updateTitle();
        this.state.bindClick();
    }

    /**
     * Must follow attach, since it calls the attached state.
     */
    public final void destroy() {
        this.state.onDestroy();
    }

    public final Context getContext() {
        return this.contextRef.get();
    }

    /**
     * Does nothing when no listener was given.
     */
    public final void showMessage(String message) {
        if (this.messageListener != null) {
            this.messageListener.reset(message);
        }
    }
}
