/*
 * Dismiss listener for MyDialogView. It forwards the dismiss to the view's own myDismissListener
 * if one is set, then posts a ChapterInfo code 10 event and clears the FrameLayout that holds the
 * view.
 */
package app.dialog.listener;

import android.content.DialogInterface;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.bean.download.ChapterInfo;
import com.pelsavo.novel.customview.dialog.MyDialogView;
import org.greenrobot.eventbus.EventBus;

public class MyDialogDismissListener implements DialogInterface.OnDismissListener {

    public final MyDialogView myDialogView;

    public MyDialogDismissListener(MyDialogView view) {
        this.myDialogView = view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (myDialogView.myDismissListener != null) {
            // This runs before the event post and the view cleanup, so the forwarded listener
            // still sees the content view attached to its parent.
            myDialogView.myDismissListener.onDismiss(dialog);
        }
        EventBus.getDefault().post(new ChapterInfo(10));
        ViewParent parent = myDialogView.view.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeAllViews();
        }
    }
}
