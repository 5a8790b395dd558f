/*
 * Drives a height animation. On each ValueAnimator frame it writes the animated value into the
 * LinearLayout's height and reapplies the params, so the layout is measured again.
 */
package app.home.listeners;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.pelsavo.novel.customview.home.ClassTypeSelectView;

public class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClassTypeSelectView selectView;
    public final LinearLayout layout;

    public HeightAnimatorUpdateListener(ClassTypeSelectView selectView, LinearLayout layout) {
        this.selectView = selectView;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the layout to sit inside a LinearLayout parent, and the animated value
        // must be an Integer, as ValueAnimator.ofInt produces.
        LinearLayout.LayoutParams params = (LinearLayout
                .LayoutParams) layout.getLayoutParams();
        params.height = (Integer) valueAnimator.getAnimatedValue();
        layout.setLayoutParams(params);
    }
}
