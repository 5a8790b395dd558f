/*
 * Posts ChapterInfo(10) on EventBus's default instance whenever the GotoAdVideoDialog is
 * dismissed, whether through the close listener, the confirm listener or any other dismissal.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import com.pelsavo.novel.customview.dialog.GotoAdVideoDialog;

import app.bean.download.ChapterInfo;
import org.greenrobot.eventbus.EventBus;

public class GotoAdVideoDismissListener implements DialogInterface.OnDismissListener {
    private final GotoAdVideoDialog dialog;

    public GotoAdVideoDismissListener(GotoAdVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        EventBus.getDefault().post(new ChapterInfo(10));
    }
}
