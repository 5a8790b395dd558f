package app.dialog.listener;

import android.content.DialogInterface;

import com.pelsavo.novel.customview.dialog.ComNoAdSuccessDialog;

import app.bean.download.ChapterInfo;
import f.a.a.e_2;

public class ComNoAdSuccessDismissListener implements DialogInterface.OnDismissListener{
    private final ComNoAdSuccessDialog dialog;

    public ComNoAdSuccessDismissListener(ComNoAdSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, whatever closed the dialog, and passes a new ChapterInfo(10) to
        // e_2's default instance.
        e_2.getDefault().na(new ChapterInfo(10));
    }
}
