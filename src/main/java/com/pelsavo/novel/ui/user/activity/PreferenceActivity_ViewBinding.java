/*
 * Binds the six views PreferenceActivity declares with @BindView: the constructor looks each one
 * up by id in source and stores it in the activity's field, and unbind sets those fields back to
 * null. findRequiredView and findRequiredViewAsType throw an IllegalStateException when an id is
 * missing or the view has the wrong type.
 */
package com.pelsavo.novel.ui.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privalix.baseapplib.baseview.ComTopView;
import com.pelsavo.novel.R;

public class PreferenceActivity_ViewBinding implements Unbinder {
  public PreferenceActivity target;

  @UiThread
  public PreferenceActivity_ViewBinding(PreferenceActivity target, View source) {
    this.target = target;

    target.comTopView = Utils.findRequiredViewAsType(source, R.id.preference_top_view, "field 'comTopView'", ComTopView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.pianhao_parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.childline = Utils.findRequiredView(source, R.id.pianhao_main_line, "field 'childline'");
    target.parentLayout2 = Utils.findRequiredViewAsType(source, R.id.pianhao_parent_layout2, "field 'parentLayout2'", RelativeLayout.class);
    target.childline2 = Utils.findRequiredView(source, R.id.pianhao_main_line2, "field 'childline2'");
    target.lineLay = Utils.findRequiredViewAsType(source, R.id.perence_line_lay, "field 'lineLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comTopView = null;
    target.parentLayout = null;
    target.childline = null;
    target.parentLayout2 = null;
    target.childline2 = null;
    target.lineLay = null;
  }
}
