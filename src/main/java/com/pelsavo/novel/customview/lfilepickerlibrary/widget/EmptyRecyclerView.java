/*
 * A RecyclerView that shows a separate placeholder view while its adapter has no items and hides
 * it otherwise. An EmptyRecyclerObserver built around this view is moved onto whichever adapter is
 * set. checkIfEmpty does the show or hide, and setmEmptyView runs it at once.
 */
package com.pelsavo.novel.customview.lfilepickerlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.widget.EmptyRecyclerObserver;

public class EmptyRecyclerView extends RecyclerView {

    public View mEmptyView;
    public AdapterDataObserver observer = new EmptyRecyclerObserver(this);

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void checkIfEmpty() {
        // Does nothing until both the placeholder and an adapter exist, so the order of setAdapter
        // and setmEmptyView does not matter.
        if (mEmptyView == null || getAdapter() == null) {
            return;
        }
        final boolean emptyViewVisible = getAdapter().getItemCount() > 0 ? false : true;
        mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
    }

    /**
     * 数据发生改变的监听者
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // The single observer is taken off the old adapter before the new one is set, so it stays
        // registered only on the current adapter.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public void setmEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
        checkIfEmpty();
    }

}
