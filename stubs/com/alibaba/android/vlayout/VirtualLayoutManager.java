// Stand-in for Alibaba vlayout's VirtualLayoutManager: the RecyclerView layout manager that places the
// items of a DelegateAdapter as each sub-adapter's LayoutHelper asks (full-width rows or grid columns,
// margins, gaps, background). Written for this app from its callers.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This extends GridLayoutManager and gets its layout from span sizes plus an item decoration.
 * vlayout's VirtualLayoutManager is a linear-layout-based manager that hands each LayoutHelper its
 * own range of items to lay out.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    DelegateAdapter delegate;
    final Paint bgPaint = new Paint();

    final RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect out, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            int[] at = pos < 0 || delegate == null ? null : delegate.locate(pos);
            if (at == null) out.set(0, 0, 0, 0);
            else delegate.helpers.get(at[0]).getItemOffsets(out, at[1], delegate.adapters.get(at[0]).getItemCount(),
                    getSpanCount(), parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; delegate != null && i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int pos = parent.getChildAdapterPosition(child);
                int[] at = pos < 0 ? null : delegate.locate(pos);
                if (at == null) continue;
                LayoutHelper helper = delegate.helpers.get(at[0]);
                if (helper.bgColor == 0) continue;
                bgPaint.setColor(helper.bgColor);
                c.drawRect(helper.marginLeft, child.getTop(), parent.getWidth() - helper.marginRight,
                        child.getBottom() + getBottomDecorationHeight(child), bgPaint);
            }
        }
    };

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int[] at = delegate == null ? null : delegate.locate(position);
                if (at == null) return getSpanCount();
                return delegate.helpers.get(at[0]).getSpanSize(at[1], delegate.adapters.get(at[0]).getItemCount(), getSpanCount());
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
