// Stand-in for com.zhy flowlayout's TagAdapter: the data of a TagFlowLayout, one view per item made by
// getView. Written for this app from its callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
