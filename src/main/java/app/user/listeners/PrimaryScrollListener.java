/*
 * Moves the first tag list's indicator line along its track in proportion to how far the list has
 * scrolled horizontally. It reads the list from the activity rather than the callback argument.
 */
package app.user.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.ui.user.activity.PreferenceActivity;

/**
 * 男频标签横向滚动时，指示条按滚动比例在轨道内平移
 */
public class PrimaryScrollListener extends RecyclerView.OnScrollListener {
    public final PreferenceActivity activity;

    public PrimaryScrollListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView list = PreferenceActivity.getRecyclerView1(activity);
        int scrollable = list.computeHorizontalScrollRange() - list.computeHorizontalScrollExtent();
        // The ratio is offset over scrollable length, and 0 when nothing can scroll. Example:
        // range 1000, extent 400, offset 300 gives 300/600 = 0.5.
        float ratio = scrollable <= 0 ? 0f : (float) (list.computeHorizontalScrollOffset() * 1.0 / scrollable);
        float canLength = activity.parentLayout.getWidth() - activity.childline.getWidth();
        // With a 200 px track and a 50 px line, canLength is 150, so ratio 0.5 places the line at
        // 75.
        activity.childline.setTranslationX(canLength * ratio);
    }
}
