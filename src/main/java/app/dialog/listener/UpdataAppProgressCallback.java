/*
 * Download progress callback for the app update dialog. State 1 carries a percentage that drives
 * the progress bar and its label. Any other state switches the dialog to its retry layout.
 */
package app.dialog.listener;

import android.view.View;

import app.callbacks.ChangeCallback;

import com.pelsavo.novel.customview.dialog.UpdataAppDialog;

public class UpdataAppProgressCallback implements ChangeCallback {

    public final UpdataAppDialog updataAppDialog;

    public UpdataAppProgressCallback(UpdataAppDialog dialog) {
        this.updataAppDialog = dialog;
    }

    @Override
    public void call(int state, int value, String msg) {
        if (state == 1) {
            updataAppDialog.progressBar.setProgress(value);
            updataAppDialog.protv.setText("已下载 " + value + "%");
            // Only exactly 100 closes the dialog; for example, a value of 99 shows "已下载 99%" and
            // the dialog stays open.
            if (value == 100) {
                //成功
                updataAppDialog.dismiss();
            }
        } else {
            updataAppDialog.btnTv.setVisibility(View.VISIBLE);
            updataAppDialog.protv.setText("");
            updataAppDialog.btnTv.setText("下载失败，点击重试");
            updataAppDialog.progressBar.setVisibility(View.GONE);
        }
    }
}
