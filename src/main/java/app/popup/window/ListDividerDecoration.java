/*
 * Draws a solid divider beside each list item. getItemOffsets reserves dividerHeight pixels, and
 * onDraw paints a rectangle of the same thickness into that space, so the two orientation branches
 * must stay matched.
 */
package app.popup.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：HORIZONTAL 时在每项下方画一条横线，VERTICAL 时在每项右侧画一条竖线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public int orientation;
    public int dividerHeight;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // With HORIZONTAL the gap goes below each item; for example, dividerHeight 2 adds 2 px
            // under every child.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            // Any other orientation value, not only VERTICAL, takes this branch and reserves the
            // space on the right.
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the currently attached children are iterated, so dividers follow the laid-out
        // items.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom();
                // The line starts at the child's bottom edge and spans the parent's width inside
                // its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                int left = child.getRight();
                // The vertical line starts at the child's right edge, is dividerHeight pixels
                // wide, and runs between the top and bottom padding.
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
