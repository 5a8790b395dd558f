/*
 * Binds LocalFragment's list, empty view, path and back labels and bottom bar from the given root
 * view, and clears them on unbind. Each lookup is required, so a missing id or a wrong view type
 * throws during binding.
 */
package com.pelsavo.novel.ui.importbook.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.importbook.ScanLocalButtomView;
import com.pelsavo.novel.customview.lfilepickerlibrary.widget.EmptyRecyclerView;

public class LocalFragment_ViewBinding implements Unbinder {
    public LocalFragment target;

    @UiThread
    public LocalFragment_ViewBinding(LocalFragment target, View source) {
        this.target = target;

        target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerView'", EmptyRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.buttomView = Utils.findRequiredViewAsType(source, R.id.btn_addbook, "field 'buttomView'", ScanLocalButtomView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LocalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        // After this, showPath and updateSelectState would meet null fields, so they must run only
        // while the views are bound.
        target.mRecylerView = null;
        target.mEmptyView = null;
        target.mTvPath = null;
        target.mTvBack = null;
        target.buttomView = null;
    }
}
