package com.sm.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * These state values are instance fields, not static, so they are read through an instance.
     */
    public final int STATE_NONE = 0;

    public final int STATE_LOADING = 1;

    public final int STATE_FAIL = 2;

    public final int STATE_NO_MORE = 3;

    /**
     * Load-more starts enabled until setLoadMoreEnabled(false).
     */
    public boolean loadMoreEnabled = true;

    /**
     * Instantiates a new Load more recycler view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }


    /**
     * Sets load more enabled.
     *
     * @param loadMoreEnabled the load more enabled
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
