/*
 * Resizes the listen screen's top ad view as an animator runs, using each animated value as both
 * its width and height in pixels; when the value reaches 0, the top container is emptied.
 */
package app.book.listeners;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelsavo.novel.ui.book.ListenBookActivity;

public class TopAdAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final ListenBookActivity listenActivity;

    public TopAdAnimListener(ListenBookActivity listenActivity_) {
        listenActivity = listenActivity_;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is converted to text and back to an Integer, so it must print as a whole
        // number; a Float such as 120.0 would throw NumberFormatException.
        String s = animation.getAnimatedValue() + "";
        Integer value = Integer.valueOf(s);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = value;
        params.width = value;
        listenActivity.adView.setLayoutParams(params);
        if (value == 0) {
            listenActivity.topAdLayout.removeAllViews();
        }
    }
}
