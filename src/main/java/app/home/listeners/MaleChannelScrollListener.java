package app.home.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.customview.home.HomeChannelView;

/**
 * Moves the childline indicator under recyclerView1 in step with its horizontal scroll.
 */
public class MaleChannelScrollListener extends RecyclerView.OnScrollListener {
    public final HomeChannelView homeChannelView;

    public MaleChannelScrollListener(HomeChannelView homeChannelView) {
        this.homeChannelView = homeChannelView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollRange = homeChannelView.recyclerView1.computeHorizontalScrollRange();
        int scrollOffset = homeChannelView.recyclerView1.computeHorizontalScrollOffset();
        int scrollExtent = homeChannelView.recyclerView1.computeHorizontalScrollExtent();
        // Fraction scrolled, 0 at the start and 1 at the end. For example, offset 150, range 1000
        // and extent 400 give 0.25. If range equals extent, there is nothing to scroll and the result is 0.
        int scrollable = scrollRange - scrollExtent;
        float scrollRatio = scrollable <= 0 ? 0f : (float) (scrollOffset * 1.0 / scrollable);
        float canLength = (float) (homeChannelView.parentLayout.getWidth()) - (float) (homeChannelView.childline.getWidth());
        // Shifts the indicator across the track width left inside parentLayout.
        homeChannelView.childline.setTranslationX(canLength * scrollRatio);
    }
}
