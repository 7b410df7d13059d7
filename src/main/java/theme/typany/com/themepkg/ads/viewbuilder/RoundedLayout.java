/*
 * A FrameLayout that lets its children draw, then paints skin_image_mask over the whole area,
 * sized to the current width and height on each pass. Both constructors load the mask and set
 * radius to 6 dp in pixels. setRadius only stores a new value, and the drawing shown here reads
 * only the mask.
 */
package theme.typany.com.themepkg.ads.viewbuilder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tiger.king.animated3d.fire.animal.typany.u7000000756.R;

public class RoundedLayout extends FrameLayout {
    private Drawable maskDrawable;
    private float radius;
    private Path clipPath = new Path();

    public RoundedLayout(Context context) {
        super(context);
        // Both constructors initialize, so the mask exists before dispatchDraw first reads it.
        initialize();
    }

    public RoundedLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The mask drawable is painted over the children to round the corners.
        this.maskDrawable.setBounds(0, 0, getWidth(), getHeight());
        this.maskDrawable.draw(canvas);
    }

    private void initialize() {
        // Six density-independent pixels; for example, density 3 gives 18 px.
        this.radius = 6.0f * getContext().getResources().getDisplayMetrics().density;
        this.maskDrawable = ContextCompat.getDrawable(getContext(), R.drawable.skin_image_mask);
    }
}
