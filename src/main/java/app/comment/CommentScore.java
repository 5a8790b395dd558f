/*
 * Asks the server about a book's comment score, but only while the user session reports a login.
 * It sends the book id as "book_id" in a GET request and hands the reply to CommentScoreCallback,
 * which reports back through ScoreCallback.
 */
package app.comment;

import android.content.Context;

import app.core2.UserSession;

import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class CommentScore {
    public static void requestCommentScore(Context context, String bookId, ScoreCallback scoreCallback) {
        // 发起网络请求，查询评论评分
        // 只有在用户登录的情况下，才进行网络请求
        if (UserSession.getInstance().isLogin()) {
            HashMap<String, String> maprequest = new HashMap<>();
            maprequest.put("book_id", bookId);
            HttpCall.create().get(maprequest,
                    HttpContents.IS_COMMENT_SCORE_URL, new ComBaseBeanType(), new CommentScoreCallback(scoreCallback,context,bookId));
        }
    }

    //定义接口
    public interface ScoreCallback {
        /**
         * Called with 1 after a successful reply and with 2 from complete(); when the user is not
         * logged in, it is never called.
         */
        void onScoreResult(int result);
    }
}
