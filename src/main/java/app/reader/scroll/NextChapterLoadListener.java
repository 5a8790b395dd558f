package app.reader.scroll;

import androidx.annotation.NonNull;

import c.q.a.b.d.a.f_2;
import c.q.a.b.d.c.e_2;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;

/**
 * Pull-up load listener for the reading page.
 * <p>
 * Loads the *next* chapter when the user scrolls to the bottom.
 */
public class NextChapterLoadListener implements e_2 {

    private final ScrollPageFragment scrollFragment;

    public NextChapterLoadListener(ScrollPageFragment scrollFragment) {
        this.scrollFragment = scrollFragment;
    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        if (scrollFragment.readActivity.isChapterBlocked(scrollFragment.getCurrentChapterPosition())) {
            refreshLayout.Xa();
            return;
        }

        if (ScrollPageFragment.isCanLoadNext(scrollFragment)) {
            // With 10 chapters, positions 10 and up count as past the end. The scroll prefetch in
            // PageScrollListener stops one chapter earlier.
            if ((scrollFragment.chapterPosition + 1) > scrollFragment.chapterList.size()) {
                BaseApplication.getInstance().showToast("已经是最后一页了");
                refreshLayout.Xa();
            } else {
                // An empty page list or a next position of 0 sends no request. Every path without
                // a request calls Xa.
                if (ScrollPageFragment.getCurPageList(scrollFragment).size() == 0 ||
                    ScrollPageFragment.getNextChapterPosition(scrollFragment) == 0) {
                    refreshLayout.Xa();
                } else {
                    scrollFragment.chapterPosition = ScrollPageFragment.getNextChapterPosition(scrollFragment);
                    scrollFragment.getPresenter().getNextChapter(scrollFragment.mCollBook.get_id(), scrollFragment.chapterPosition);
                }
            }
        } else {
            refreshLayout.Xa();
        }
    }
}
