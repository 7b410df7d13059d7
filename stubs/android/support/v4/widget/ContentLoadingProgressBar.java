// Stand-in for the support library's ContentLoadingProgressBar: a spinner that hide() takes away.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        // Hides at once, unlike the library, which keeps a bar shown under 500 ms until then.
        setVisibility(GONE);
    }
}
