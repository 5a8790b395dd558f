package app.dialog.listener;

import android.content.DialogInterface;

import com.pelsavo.novel.customview.dialog.ComNoAdSuccessDialog;

import app.bean.download.ChapterInfo;
import org.greenrobot.eventbus.EventBus;

public class ComNoAdSuccessDismissListener implements DialogInterface.OnDismissListener{
    private final ComNoAdSuccessDialog dialog;

    public ComNoAdSuccessDismissListener(ComNoAdSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, whatever closed the dialog, and passes a new ChapterInfo(10) to
        // EventBus's default instance.
        EventBus.getDefault().post(new ChapterInfo(10));
    }
}
