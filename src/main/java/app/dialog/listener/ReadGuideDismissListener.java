/*
 * On dismiss of the guide dialog, calls dismiss on it, clears its bookid and posts a ChapterInfo
 * event with code 10 on the default EventBus.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import app.bean.download.ChapterInfo;
import com.pelsavo.novel.customview.dialog.ReadGuideDialog;
import org.greenrobot.eventbus.EventBus;

public class ReadGuideDismissListener implements DialogInterface.OnDismissListener {

    public final ReadGuideDialog readGuideDialog;

    public ReadGuideDismissListener(ReadGuideDialog dialog) {
        this.readGuideDialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        readGuideDialog.dismiss();
        // ReadGuideRedEnvelopeClick passes bookid to EventReporter, so once this has run it
        // reports null for the book.
        readGuideDialog.bookid = null;
        EventBus.getDefault().post(new ChapterInfo(10));
    }
}
