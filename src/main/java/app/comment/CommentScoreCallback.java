/*
 * Handles the comment-score reply. On success it opens a bottom dialog that holds a ScoreView for
 * the stored book and reports 1; complete() reports 2. Callers pass context and bookId in, and the
 * view and dialog are built from them.
 */
package app.comment;

import android.content.Context;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.book.ScoreView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.http.HttpCallLinster;

/**
 * 评论评分接口处理
 */
public final class CommentScoreCallback implements HttpCallLinster {

    public final CommentScore.ScoreCallback callback;
    public final Context context;
    public final String bookId;

    public CommentScoreCallback(CommentScore.ScoreCallback callback, Context context, String bookId) {
        this.callback = callback;
        this.context = context;
        this.bookId = bookId;


    }

    @Override
    public void complete() {
        if (callback != null) {
            callback.onScoreResult(2);
        }
    }

    @Override
    public void success(ComBaseBean bean) {
        ScoreView scoreView = new ScoreView(context, bookId);
        ButtomDialogView dialogView = new ButtomDialogView(context, scoreView);
        dialogView.show();
        // The view gets its enclosing dialog only after show(), so the ScoreView can reach the
        // dialog it sits in.
        scoreView.setButtomDialogView(dialogView);
        if (callback != null) {
            callback.onScoreResult(1);
        }
    }

    /**
     * Errors report nothing, so the callback receives no result code on this path.
     */
    @Override
    public void errorMsg(String s) {

    }
}
