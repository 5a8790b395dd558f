/*
 * Binds the shelf fragment's refresh layout, refresh header and list view to its public fields,
 * looking each one up by id and type in the source view, so a layout mismatch fails at binding
 * time. unbind nulls all three fields and throws if it is called a second time.
 */
package com.pelsavo.novel.ui.shelf.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavo.novel.R;

public class ShelfFragment_ViewBinding implements Unbinder {
  public ShelfFragment target;

  @UiThread
  public ShelfFragment_ViewBinding(ShelfFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shelf_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.homehead_view, "field 'classicsHeader'", ClassicsHeader.class);
    // initView and initRecyclerView use the refresh layout and the recycler view directly, so
    // these fields must be bound before those methods run.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shelf_buttom_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.recyclerView = null;
  }
}
