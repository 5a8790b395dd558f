package app.reader.scroll;

import android.view.View;

import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;

/**
 * Retry click listener for the network-error view.
 * <p>
 * Re-loads the current chapter on tap.
 */
public class RetryClickListener implements View.OnClickListener {

    private final ScrollPageFragment scrollFragment;

    public RetryClickListener(ScrollPageFragment scrollFragment) {
        this.scrollFragment = scrollFragment;
    }

    @Override
    public void onClick(View v) {
        // The error view is hidden and loading shown before reloading. startPosition is the last
        // content page reached, so reading resumes there.
        scrollFragment.netWorkErrorView.setVisibility(View.GONE);
        scrollFragment.readActivity.showLoading();
        scrollFragment.loadChapter(scrollFragment.chapterPosition, scrollFragment.startPosition);
    }
}
