/*
 * Handles a pull-down on the reading page by asking the presenter for the chapter before the
 * current one. If the current chapter is locked, loading is already blocked, or the reader is at
 * chapter 0, it only ends the refresh.
 */
package app.reader.scroll;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;

/**
 * Pull-down refresh listener for the reading page.
 * <p>
 * Loads the *previous* chapter when the user scrolls to the top.
 */
public class PreChapterLoadListener implements OnRefreshListener {

    private final ScrollPageFragment scrollFragment;

    public PreChapterLoadListener(ScrollPageFragment scrollFragment) {
        this.scrollFragment = scrollFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (scrollFragment.readActivity.isChapterLocked(scrollFragment.getCurrentChapterPosition())) {
            refreshLayout.finishRefresh();
            return;
        }

        if (scrollFragment.canLoadPrev) {
            // At index 0 there is no earlier chapter, so the first-page toast is shown instead of
            // sending a request.
            if (scrollFragment.chapterPosition > 0) {
                scrollFragment.chapterPosition = scrollFragment.getPreChapterIndex();
                // canLoadPrev is cleared before the request, so a second pull-down while it runs
                // only ends the refresh; nothing here sets it back to true.
                scrollFragment.canLoadPrev = false;
                scrollFragment.getPresenter().getPreChapter(scrollFragment.mCollBook.get_id(), scrollFragment.chapterPosition);
            } else {
                BaseApplication.getInstance().showToast("这是第一页");
                refreshLayout.finishRefresh();
            }
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
