/*
 * Dismiss listener for the VIP background dialog. It posts a ChapterInfo event with code 10 on the
 * default EventBus, the same event the other dismiss listeners here post.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import app.bean.download.ChapterInfo;
import com.pelsavo.novel.customview.dialog.ReadVipBgDialog;
import org.greenrobot.eventbus.EventBus;

public class ReadVipBgDismissListener implements DialogInterface.OnDismissListener {

    public final ReadVipBgDialog readVipBgDialog;

    public ReadVipBgDismissListener(ReadVipBgDialog dialog) {
        this.readVipBgDialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        EventBus.getDefault().post(new ChapterInfo(10));
    }
}
