// Stand-in for Alibaba vlayout's layout.GridLayoutHelper: a sub-adapter's items in rows of a fixed
// number of columns; with auto-expand on (the default) the items of a short last row share its width.
// Written for this app from its callers.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    final int spanCount;
    boolean autoExpand = true;
    int vGap;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }

    @Override
    protected int getSpanCount() {
        return spanCount;
    }

    /**
     * A short last row is shared out when auto-expanding; otherwise its last item also takes the rest
     * of the row, kept empty by getItemOffsets, so that the next sub-adapter starts on a new row.
     */
    @Override
    protected int getSpanSize(int index, int count, int total) {
        int rest = count % spanCount, per = total / spanCount;
        if (rest != 0 && index >= count - rest) {
            if (autoExpand) return total / rest;
            if (index == count - 1) return total - per * (rest - 1);
        }
        return per;
    }

    @Override
    protected void getItemOffsets(Rect out, int index, int count, int total, int width) {
        super.getItemOffsets(out, index, count, total, width);
        if (index >= spanCount) out.top += vGap;
        int rest = count % spanCount;
        if (!autoExpand && rest != 0 && index == count - 1) out.right += width * (total - total / spanCount * rest) / total;
    }
}
