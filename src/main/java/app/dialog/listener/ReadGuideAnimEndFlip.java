/*
 * Animator listener that calls the guide dialog's flipit when an animation ends, but only while
 * isload is still true. ReadGuideHttpCallback clears that flag, which ends the chain here.
 */
package app.dialog.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelsavo.novel.customview.dialog.ReadGuideDialog;

public class ReadGuideAnimEndFlip extends AnimatorListenerAdapter {

    public final ReadGuideDialog readGuideDialog;

    public ReadGuideAnimEndFlip(ReadGuideDialog dialog) {
        this.readGuideDialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (readGuideDialog.isload) {
            readGuideDialog.flipit();
        }
    }
}
