/*
 * Holds the main activity for a dialog dismiss callback; the dismiss handler itself takes no
 * action.
 */
package app.main.listener;

import android.content.DialogInterface;

import com.pelsavo.novel.MainActivity;

/**
 * 弹窗关闭处理方法
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity mainActivity;

    public DialogDismissListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
