/*
 * Click handler that only dismisses the bottom dialog held by the first-read view.
 */
package app.ui.book.listener;

import android.view.View;

import com.pelsavo.novel.customview.book.RirstReadView;

// 点击关闭首读弹窗
public class FirstReadDismissListener implements View.OnClickListener {
    public final RirstReadView firstReadView;
    public FirstReadDismissListener(RirstReadView v) { this.firstReadView = v; }
    @Override public void onClick(View v) { firstReadView.buttomDialogView.dismiss(); }
}
