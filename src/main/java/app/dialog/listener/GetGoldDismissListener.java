/*
 * On dismiss, clears the dialog's flag so the countdown thread's loop ends after its current
 * sleep, then posts ChapterInfo(10) on EventBus's default instance.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import com.pelsavo.novel.customview.dialog.GetGoldDialog;

import app.bean.download.ChapterInfo;
import org.greenrobot.eventbus.EventBus;

public class GetGoldDismissListener implements DialogInterface.OnDismissListener{
    private final GetGoldDialog goldDialog;

    public GetGoldDismissListener(GetGoldDialog goldDialog) {
        this.goldDialog = goldDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        goldDialog.flag = false;
        EventBus.getDefault().post(new ChapterInfo(10));
    }
}
