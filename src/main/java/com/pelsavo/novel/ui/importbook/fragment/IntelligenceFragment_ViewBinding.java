/*
 * Binds the five views of the intelligence layout into IntelligenceFragment's public fields and
 * clears them again. The constructor looks up each id in the given root view. Butter Knife's
 * required lookups throw if a view is missing or has the wrong type.
 */
package com.pelsavo.novel.ui.importbook.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.importbook.ScanLoadingView;
import com.pelsavo.novel.customview.importbook.ScanLocalButtomView;

public class IntelligenceFragment_ViewBinding implements Unbinder {
    public IntelligenceFragment target;

    @UiThread
    public IntelligenceFragment_ViewBinding(IntelligenceFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.intellingence_list_view, "field 'recyclerView'", RecyclerView.class);
        target.localButtomView = Utils.findRequiredViewAsType(source, R.id.intellingence_buttom_view, "field 'localButtomView'", ScanLocalButtomView.class);
        target.tipIv = Utils.findRequiredViewAsType(source, R.id.intellingence_tip_iv, "field 'tipIv'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.scan_loading_view, "field 'loadingView'", ScanLoadingView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        IntelligenceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        this.target = null;

        // After this, fragment code that touches these views needs its own null check, as
        // mainEvent does for loadingView.
        target.recyclerView = null;
        target.localButtomView = null;
        target.tipIv = null;
        target.loadingView = null;
        target.mEmptyView = null;
    }
}
