/*
 * Binds five views of SetActivity by id in the constructor: the back image, the settings list, and
 * the setTv, channelTv and timeTv text views. Each lookup throws an IllegalStateException if the
 * view is missing or has another type, and unbind sets all five fields to null.
 */
package com.pelsavo.novel.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;

public class SetActivity_ViewBinding implements Unbinder {
  public SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.mSetBackImg = Utils.findRequiredViewAsType(source, R.id.set_back_img, "field 'mSetBackImg'", ImageView.class);
    target.mSetRv = Utils.findRequiredViewAsType(source, R.id.set_rv, "field 'mSetRv'", RecyclerView.class);
    target.setTv = Utils.findRequiredViewAsType(source, R.id.set_tv, "field 'setTv'", TextView.class);
    target.channelTv = Utils.findRequiredViewAsType(source, R.id.set_channel_tv, "field 'channelTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.update_tag_time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // target is set to null before the fields, so a repeated unbind throws rather than clearing
    // them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetBackImg = null;
    target.mSetRv = null;
    target.setTv = null;
    target.channelTv = null;
    target.timeTv = null;
  }
}
