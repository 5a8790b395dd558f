/*
 * Dismisses the owning FillAnimHbDialog when FlyAnimator reports the end of its fly animation, so
 * the dialog closes as that animation finishes.
 */
package app.dialog.listener;

import android.animation.Animator;

import com.pelsavo.novel.customview.dialog.FillAnimHbDialog;

import app.velsabex.FlyAnimator;

public class FillAnimHbAnimEndListener implements FlyAnimator.FlyEndCallback{
    private final FillAnimHbDialog dialog;
    public FillAnimHbAnimEndListener(FillAnimHbDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismiss();
    }
}
