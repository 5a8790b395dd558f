/*
 * Handles the rating request: success closes the rating dialog and shows a confirmation toast, an
 * error toasts the message it receives, and complete closes the loading dialog.
 */
package app.ui.book.listener;

import app.util.dialog.DialogUtil;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.book.ScoreView;
import com.pelsavo.novel.http.HttpCallLinster;

/**
 * Callback for {@link ScoreView} API interactions.
 */
public class ScoreCallback implements HttpCallLinster {

    public final ScoreView scoreView;

    public ScoreCallback(ScoreView view) {
        this.scoreView = view;
    }

    @Override
    public void complete() {
        // This closes the loading dialog in scoreView.dialog, separate from the rating dialog
        // closed in success.
        DialogUtil.dismissDialog(scoreView.dialog);
    }

    @Override
    public void errorMsg(String msg) {
        BaseApplication.getInstance().showToast(msg);
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        scoreView.buttomDialogView.dismiss();
        BaseApplication.getInstance().showToast("评价成功");
    }
}
