/*
 * On each animation frame, sets the search bar to the animated width and keeps it pinned to the
 * end edge, so it grows or shrinks from that side.
 */
package app.importbook.listener;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelsavo.novel.ui.importbook.ScanBookActivity;

public class SearchWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ScanBookActivity activity;

    public SearchWidthAnimatorListener(ScanBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is read through its string form, so the animator must yield whole numbers; for
        // example, 120 gives a width of 120 pixels.
        int width = Integer.valueOf("" + animation.getAnimatedValue());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = width;
        params.gravity = Gravity.END;
        activity.searchTopView.setLayoutParams(params);
    }

}
