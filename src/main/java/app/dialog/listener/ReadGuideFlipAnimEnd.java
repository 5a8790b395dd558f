/*
 * Animator listener that chains two animations into an image swap. When the first one ends, it
 * hides hideImage, starts flipAnimator and makes showImage visible.
 */
package app.dialog.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.pelsavo.novel.customview.dialog.ReadGuideDialog;

public class ReadGuideFlipAnimEnd extends AnimatorListenerAdapter {

    public final ReadGuideDialog readGuideDialog;

    public final ImageView hideImage;

    public final ObjectAnimator flipAnimator;

    public final ImageView showImage;

    public ReadGuideFlipAnimEnd(ReadGuideDialog dialog, ImageView hideImageView, ObjectAnimator objectAnimator, ImageView showImage) {
        this.readGuideDialog=dialog;
        this.hideImage = hideImageView;
        this.flipAnimator = objectAnimator;
        this.showImage = showImage;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once isload has been cleared, nothing changes: hideImage stays visible and flipAnimator
        // is never started, so the swap is skipped.
        if (readGuideDialog.isload) {
            hideImage.setVisibility(View.GONE);
            flipAnimator.start();
            showImage.setVisibility(View.VISIBLE);
        }
    }
}
