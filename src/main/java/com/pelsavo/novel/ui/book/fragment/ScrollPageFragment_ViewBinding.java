/*
 * Binds the fragment's views: the constructor looks up three required views by id in the inflated
 * layout and assigns them to the fragment's fields. unbind clears those fields and the target, and
 * throws if it is called a second time.
 */
package com.pelsavo.novel.ui.book.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.book.NetWorkErrorView;

public class ScrollPageFragment_ViewBinding implements Unbinder {
    public ScrollPageFragment target;

    @UiThread
    public ScrollPageFragment_ViewBinding(ScrollPageFragment scrollPageFragment, View view) {
        this.target = scrollPageFragment;
        // Each lookup names its field, so an error message can say which view was missing or had
        // the wrong type.
        scrollPageFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.scroll_page_view, "field 'recyclerView'", RecyclerView.class);
        scrollPageFragment.netWorkErrorView = Utils.findRequiredViewAsType(view, R.id.sernetwo_view, "field 'netWorkErrorView'", NetWorkErrorView.class);
        scrollPageFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.scroll_page_refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ScrollPageFragment scrollPageFragment = this.target;
        if (scrollPageFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw the IllegalStateException above.
        this.target = null;
        scrollPageFragment.recyclerView = null;
        scrollPageFragment.netWorkErrorView = null;
        scrollPageFragment.refreshLayout = null;
    }
}
