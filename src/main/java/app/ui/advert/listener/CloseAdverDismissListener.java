/*
 * Click handler that only dismisses the bottom dialog owned by the close-ad view it was built
 * with.
 */
package app.ui.advert.listener;

import android.view.View;

import com.pelsavo.novel.customview.advertisement.CloseAdverTisementView;

// 点击关闭弹窗
public class CloseAdverDismissListener implements View.OnClickListener {
    public final CloseAdverTisementView adverView;
    public CloseAdverDismissListener(CloseAdverTisementView v) { this.adverView = v; }
    @Override public void onClick(View v) { adverView.buttomDialogView.dismiss(); }
}
