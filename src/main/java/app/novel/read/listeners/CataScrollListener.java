/*
 * Moves the catalog's fast-scroll thumb, scrollIv, in step with the list while canscroll is true.
 * CataScrollTouchListener clears that flag during a drag on the thumb, so list scrolling and the
 * drag don't both move the thumb.
 */
package app.novel.read.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.customview.book.read.ReadCataView;

/**
 * 列表的滚动监听事件
 */
public class CataScrollListener extends RecyclerView.OnScrollListener {
    private final ReadCataView readCataView;

    public CataScrollListener(ReadCataView readCataView) {
        this.readCataView = readCataView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 按列表滚动比例移动滚动条
        if (readCataView.canscroll) {
            int range = readCataView.mLvCategory.computeVerticalScrollRange();
            // readCataView.range only grows and keeps the largest range seen, so the thumb's ratio
            // doesn't jump when the computed range shrinks.
            if (range > readCataView.range) {
                readCataView.range = range;
            }
            int offset = readCataView.mLvCategory.computeVerticalScrollOffset();
            int extent = readCataView.mLvCategory.computeVerticalScrollExtent();
            // The fraction scrolled is 0 when the content fits in view. For example, offset 500,
            // range 3000 and extent 1000 give 0.25, and with a track of 800px (parent height minus
            // thumb height) the thumb moves to 200.
            float i2 = readCataView.range > extent ? (float) ((offset * 1.0) / (readCataView.range - extent)) : 0f;
            float scroll = (readCataView.parentLayout.getHeight() - readCataView.scrollIv.getHeight());
            readCataView.scrollIv.setTranslationY((scroll * i2));
        }
    }
}
