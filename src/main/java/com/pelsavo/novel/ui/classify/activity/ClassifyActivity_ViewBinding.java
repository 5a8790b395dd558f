/*
 * Binds the empty-state view of ClassifyActivity by its id into myemptyView when constructed;
 * unbind clears that field and drops the target.
 */
package com.pelsavo.novel.ui.classify.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.book.EmptyView;

public class ClassifyActivity_ViewBinding implements Unbinder {
  public ClassifyActivity target;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
    this.target = target;

    target.myemptyView = Utils.findRequiredViewAsType(source, R.id.class_empty_view, "field 'myemptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // The target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myemptyView = null;
  }
}
