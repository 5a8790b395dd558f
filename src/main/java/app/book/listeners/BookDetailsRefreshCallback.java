/*
 * Score-request callback for the book details screen; whatever result code arrives, it only hides
 * the loading dialog.
 */
package app.book.listeners;

import app.comment.CommentScore;

import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class BookDetailsRefreshCallback implements CommentScore.ScoreCallback {
    private final BookDetailsActivity bookDetailsActivity;

    public BookDetailsRefreshCallback(BookDetailsActivity bookDetailsActivity) {
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public void onScoreResult(int result) {
        bookDetailsActivity.dismissLoadDialog();
    }
}
