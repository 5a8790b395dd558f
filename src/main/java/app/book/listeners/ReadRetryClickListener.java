/*
 * Retry button handler for the reading screen. It clears the error view, sets page status 1, shows
 * loading and then reloads. When the chapter catalogue is non-empty and a presenter exists, only
 * the current chapter is reloaded. Otherwise the catalogue itself is requested, unless the book
 * type is 2 or there is no presenter.
 */
package app.book.listeners;

import android.view.View;

import com.pelsavo.novel.pagereader.view.TxtChapter;
import com.pelsavo.novel.ui.book.ReadActivity;

import java.util.ArrayList;
import java.util.List;

public class ReadRetryClickListener implements View.OnClickListener {

    public final ReadActivity readActivity;

    public ReadRetryClickListener(ReadActivity readActivity_) {
        readActivity = readActivity_;
    }

    @Override
    public void onClick(View view) {
        readActivity.frameLayout2.removeAllViews();
        readActivity.mPageLoader.setPageStatus(1);
        readActivity.showLoading();
        if (readActivity.mPageLoader.getChapterCategory() != null
                && readActivity.mPageLoader.getChapterCategory().size() > 0
                && readActivity.mPresenter != null) {
            List<TxtChapter> txtChapters = new ArrayList<>();
            // chapterIndex must be a valid index into the catalogue here, or the get call fails.
            txtChapters.add(readActivity.mPageLoader.getChapterCategory().get(
                    readActivity.chapterIndex));
            ReadActivity.setPageReady(readActivity, false);
            readActivity.mPresenter.loadChapter(
                    ReadActivity.getBookId2(readActivity), txtChapters);
        } else {
            if (readActivity.mCollBook.getBookType() != 2
                    && readActivity.mPresenter
                    != null) {

                readActivity.mPresenter.loadCategory(
                        ReadActivity.getBookId2(readActivity));

            }
        }
    }
}
