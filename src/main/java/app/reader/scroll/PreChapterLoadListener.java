package app.reader.scroll;

import androidx.annotation.NonNull;

import c.q.a.b.d.a.f_2;
import c.q.a.b.d.c.g_2;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;

/**
 * Pull-down refresh listener for the reading page.
 * <p>
 * Loads the *previous* chapter when the user scrolls to the top.
 */
public class PreChapterLoadListener implements g_2 {

    private final ScrollPageFragment scrollFragment;

    public PreChapterLoadListener(ScrollPageFragment scrollFragment) {
        this.scrollFragment = scrollFragment;
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        // Blocked chapters finish the refresh at once and send no request.
        if (scrollFragment.readActivity.isChapterBlocked(scrollFragment.getCurrentChapterPosition())) {
            refreshLayout.Fa();
            return;
        }

        if (ScrollPageFragment.isCanLoadPrev(scrollFragment)) {
            // At chapter 0 there is nothing before it. The toast says this is the first page.
            if (scrollFragment.chapterPosition > 0) {
                scrollFragment.chapterPosition = ScrollPageFragment.getPreChapterPosition(scrollFragment);
                // The flag is cleared so repeated pulls do not send duplicate requests. Every path
                // that sends nothing calls Fa.
                ScrollPageFragment.setCanLoadPrev(scrollFragment, false);
                scrollFragment.getPresenter().getPreChapter(scrollFragment.mCollBook.get_id(), scrollFragment.chapterPosition);
            } else {
                BaseApplication.getInstance().showToast("这是第一页");
                refreshLayout.Fa();
            }
        } else {
            refreshLayout.Fa();
        }
    }
}
