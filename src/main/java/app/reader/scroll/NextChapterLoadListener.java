/*
 * Handles a pull-up on the reading page by asking the fragment's presenter for the chapter after
 * the current one. Each path that does not start a request calls finishLoadMore so the footer
 * stops: a locked current chapter, loading not allowed, no further chapter, an empty page list, or
 * a next index of 0. When a request does start, chapterPosition is moved to the next index before
 * the call, and ending the load-more state is left to other code.
 */
package app.reader.scroll;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;

/**
 * Pull-up load listener for the reading page.
 * <p>
 * Loads the *next* chapter when the user scrolls to the bottom.
 */
public class NextChapterLoadListener implements OnLoadMoreListener {

    private final ScrollPageFragment scrollFragment;

    public NextChapterLoadListener(ScrollPageFragment scrollFragment) {
        this.scrollFragment = scrollFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (scrollFragment.readActivity.isChapterLocked(scrollFragment.getCurrentChapterPosition())) {
            refreshLayout.finishLoadMore();
            return;
        }

        if (ScrollPageFragment.isCanLoadNext(scrollFragment)) {
            // With 10 chapters, a next index of 10 is past the end, so the last-page toast is
            // shown and no request is sent.
            if ((scrollFragment.chapterPosition + 1) > scrollFragment.chapterList.size()
                    || ScrollPageFragment.getNextChapterPosition(scrollFragment) >= scrollFragment.chapterList.size()) {
                BaseApplication.getInstance().showToast("已经是最后一页了");
                refreshLayout.finishLoadMore();
            } else {
                if (ScrollPageFragment.getCurPageList(scrollFragment).size() == 0 ||
                    ScrollPageFragment.getNextChapterPosition(scrollFragment) == 0) {
                    refreshLayout.finishLoadMore();
                } else {
                    scrollFragment.chapterPosition = ScrollPageFragment.getNextChapterPosition(scrollFragment);
                    scrollFragment.getPresenter().getNextChapter(scrollFragment.mCollBook.get_id(), scrollFragment.chapterPosition);
                }
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
