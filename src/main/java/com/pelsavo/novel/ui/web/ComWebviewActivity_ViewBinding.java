/*
 * Connects three views of a ComWebviewActivity to its fields in the constructor and clears them in
 * unbind, holding the activity as target in between.
 */
package com.pelsavo.novel.ui.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;
import com.privalix.baseapplib.baseview.ComTopView;
import com.tencent.smtt.sdk.WebView;

public class ComWebviewActivity_ViewBinding implements Unbinder {
    public ComWebviewActivity target;

    @UiThread
    public ComWebviewActivity_ViewBinding(ComWebviewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, so the
        // layout must contain all three views.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.comTopView = Utils.findRequiredViewAsType(source, R.id.com_top_view, "field 'comTopView'", ComTopView.class);
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ComWebviewActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.comTopView = null;
        target.lineView = null;
    }
}
