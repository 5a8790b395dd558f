/*
 * Binds the back image and the list RecyclerView of SafeActivity by id, throwing an
 * IllegalStateException if either is missing; unbind sets both fields to null.
 */
package com.pelsavo.novel.ui.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;

public class SafeActivity_ViewBinding implements Unbinder {
  public SafeActivity target;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target, View source) {
    this.target = target;

    target.mSetBackImg = Utils.findRequiredViewAsType(source, R.id.set_back_img, "field 'mSetBackImg'", ImageView.class);
    target.mSetRv = Utils.findRequiredViewAsType(source, R.id.set_rv, "field 'mSetRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetBackImg = null;
    target.mSetRv = null;
  }
}
