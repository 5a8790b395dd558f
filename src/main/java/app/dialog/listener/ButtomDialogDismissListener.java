/*
 * On dismiss of the bottom dialog, posts a ChapterInfo event with code 10 on the default EventBus
 * and then clears the FrameLayout that holds the dialog's content view.
 */
package app.dialog.listener;

import android.content.DialogInterface;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.bean.download.ChapterInfo;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import org.greenrobot.eventbus.EventBus;

public class ButtomDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ButtomDialogView buttomDialogView;

    public ButtomDialogDismissListener(ButtomDialogView view) {
        this.buttomDialogView = view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventBus.getDefault().post(new ChapterInfo(10));
        ViewParent parent = buttomDialogView.view.getParent();
        // The instanceof test already rejects null. Only a FrameLayout parent is cleared, and
        // removeAllViews drops every child of that parent, not just this view, so the view has no
        // parent afterward.
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeAllViews();
        }
    }
}
