package app.home.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.customview.home.HomeChannelView;

/**
 * Moves childline2 under recyclerView2 in step with its own horizontal scroll.
 */
public class FemaleChannelScrollListener extends RecyclerView.OnScrollListener {
    public final HomeChannelView homeChannelView;

    public FemaleChannelScrollListener(HomeChannelView homeChannelView) {
        this.homeChannelView = homeChannelView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollRange = homeChannelView.recyclerView2.computeHorizontalScrollRange();
        int scrollOffset = homeChannelView.recyclerView2.computeHorizontalScrollOffset();
        int scrollExtent = homeChannelView.recyclerView2.computeHorizontalScrollExtent();
        // Fraction scrolled, e.g. offset 150, range 1000 and extent 400 give 0.25. If range equals
        // extent, there is nothing to scroll and the result is 0.
        int scrollable = scrollRange - scrollExtent;
        float scrollRatio = scrollable <= 0 ? 0f : (float) (scrollOffset * 1.0 / scrollable);
        float canLength = (float) (homeChannelView.parentLayout2.getWidth()) - (float) (homeChannelView.childline2.getWidth());
        // Shifts the indicator across the track width left inside parentLayout2.
        homeChannelView.childline2.setTranslationX(canLength * scrollRatio);
    }
}
