package app.dialog.listener;

import android.content.DialogInterface;

import com.pelsavo.novel.customview.dialog.GetGoldDialog;

import app.bean.download.ChapterInfo;
import f.a.a.e_2;

public class GetGoldDismissListener implements DialogInterface.OnDismissListener{
    private final GetGoldDialog goldDialog;

    public GetGoldDismissListener(GetGoldDialog goldDialog) {
        this.goldDialog = goldDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing flag ends the countdown thread's loop after its current one-second sleep.
        goldDialog.flag = false;
        e_2.getDefault().na(new ChapterInfo(10));
    }
}
