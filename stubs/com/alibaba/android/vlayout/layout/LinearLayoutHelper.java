// Stand-in for Alibaba vlayout's layout.LinearLayoutHelper: a sub-adapter's items one per row, with
// margins, a gap between rows and a background colour. Written for this app from its callers.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    int dividerHeight;

    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setBgColor(int color) {
        bgColor = color;
    }

    public void setDividerHeight(int height) {
        dividerHeight = height;
    }

    @Override
    protected void getItemOffsets(Rect out, int index, int count, int total, int width) {
        super.getItemOffsets(out, index, count, total, width);
        if (index < count - 1) out.bottom += dividerHeight;
    }
}
