// Stand-in for Alibaba vlayout's LayoutHelper: how the items of one DelegateAdapter sub-adapter are
// placed (columns, spacing, background). Written for this app from its callers.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

public abstract class LayoutHelper {
    protected int marginLeft, marginTop, marginRight, marginBottom, bgColor;

    protected int getSpanCount() {
        return 1;
    }

    /** Columns taken by item {@code index} of {@code count}, out of {@code total} columns of the list. */
    protected int getSpanSize(int index, int count, int total) {
        return total;
    }

    protected void getItemOffsets(Rect out, int index, int count, int total, int width) {
        out.set(marginLeft, index == 0 ? marginTop : 0, marginRight, index == count - 1 ? marginBottom : 0);
    }
}
