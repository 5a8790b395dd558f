/*
 * Dialog dismiss listener that hides the system bars again through the activity whenever the
 * dialog closes.
 */
package app.book.listeners;

import android.content.DialogInterface;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 首次阅读引导关掉后重新隐藏系统栏
 */
public class ReadDismissListener implements DialogInterface.OnDismissListener {

    public final ReadActivity activity;

    public ReadDismissListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.hideSystemBars();
    }
}
