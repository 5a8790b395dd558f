/*
 * Lets the reader's list scroll vertically only while the fragment is ready and its current
 * chapter is not locked by the activity.
 */
package app.reader.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;

public class ScrollLayoutManager extends LinearLayoutManager {

    private final ScrollPageFragment scrollPageFragment;

    public ScrollLayoutManager(ScrollPageFragment scrollPageFragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.scrollPageFragment = scrollPageFragment;
    }

    @Override
    public boolean canScrollVertically() {
        if (scrollPageFragment.readActivity.isChapterLocked(scrollPageFragment.getCurrentChapterPosition())) return false;
        return scrollPageFragment.ready;
    }
}
