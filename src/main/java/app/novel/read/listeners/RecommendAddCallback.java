/*
 * Completes the add-to-shelf request from the recommendation page. The dialog is dismissed for
 * every result. Only errorCode 1 sets the book's state to 1 and restyles the button with the page
 * style's colours and the added-to-shelf text.
 */
package app.novel.read.listeners;

import android.app.Dialog;

import app.core2.ApiRequests;
import app.util.dialog.DialogUtil;

import com.pelsavo.novel.customview.book.read.ReadRecommendPageView;

public class RecommendAddCallback implements ApiRequests.ResultCallback {
    private final ReadRecommendPageView recommendView;
    private final Dialog dialog;

    public RecommendAddCallback(ReadRecommendPageView recommendView, Dialog dialog) {
        this.recommendView = recommendView;
        this.dialog = dialog;
    }

    @Override
    public void call(int errorCode) {
        DialogUtil.dismissDialog(dialog);
        // Any other code leaves the view unchanged, so the button still offers to add.
        if (errorCode == 1) {
            recommendView.bookItemBean.setState(1);
            recommendView.cardView.setCardBackgroundColor(recommendView.pageStyle.getProssBarColor());
            recommendView.addTv.setTextColor(recommendView.pageStyle.getOtherColor());
            recommendView.addTv.setText("已加入书架");
        }
    }
}
