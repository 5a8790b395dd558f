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

    @Override
    protected int getSpanSize(int index, int count, int total) {
        int lastRow = count - count % spanCount;
        if (autoExpand && index >= lastRow && count % spanCount != 0) return total / (count - lastRow);
        return total / spanCount;
    }

    @Override
    protected void getItemOffsets(Rect out, int index, int count) {
        super.getItemOffsets(out, index, count);
        if (index >= spanCount) out.top += vGap;
    }
}
