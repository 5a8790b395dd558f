/*
 * Connects the listening screen's activity fields to the views of its inflated layout, and later
 * disconnects them. The constructor resolves each view id inside the given root view and writes
 * the result into a public field of the activity. unbind() later sets those same fields back to
 * null and detaches the binder from its activity. The only state is the target reference, so a
 * binder is used once: construct it after the layout exists, unbind at most once.
 */
package com.pelsavo.novel.ui.book;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.book.ListenBookButtomView;
import com.pelsavo.novel.customview.book.listen.ListenProssBarView2;

public class ListenBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards is how a repeated unbind is
   * detected.
   */
  public ListenBookActivity target;

  /**
   * The source view must already contain the inflated layout, because every lookup here is
   * required and throws at once if an id is absent, instead of leaving a null field to fail later.
   */
  @UiThread
  public ListenBookActivity_ViewBinding(ListenBookActivity target, View source) {
    this.target = target;

    // Untyped lookup, so heightView gets a plain View and any widget class declared in the layout
    // is accepted.
    target.heightView = Utils.findRequiredView(source, R.id.listen_bar_view, "field 'heightView'");
    // Typed lookup: the found view is cast to the given class, and the quoted text names the field
    // in the exception when the id is missing or the class does not match.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.listen_book_title_tv, "field 'titleTv'", TextView.class);
    target.chapterTv = Utils.findRequiredViewAsType(source, R.id.listen_book_chapter_tv, "field 'chapterTv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.listen_book_iv, "field 'iv'", ImageView.class);
    target.autherTv = Utils.findRequiredViewAsType(source, R.id.listen_book_auther_tv, "field 'autherTv'", TextView.class);
    target.buttomLay = Utils.findRequiredViewAsType(source, R.id.listentop_buttom_lay, "field 'buttomLay'", LinearLayout.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.listentop_top_lay, "field 'topLay'", LinearLayout.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.linsten_book_more_iv, "field 'moreIv'", ImageView.class);
    target.timeTv2 = Utils.findRequiredViewAsType(source, R.id.listen_book_timetv2, "field 'timeTv2'", TextView.class);
    // Custom widget classes must match the layout's element class (or a supertype) for the cast to
    // succeed.
    target.listenProssBarView2 = Utils.findRequiredViewAsType(source, R.id.listen_book_prossbar, "field 'listenProssBarView2'", ListenProssBarView2.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.listen_ad_layout, "field 'adLayout'", RelativeLayout.class);
    target.tuijianLay = Utils.findRequiredViewAsType(source, R.id.listen_tuijian_layout, "field 'tuijianLay'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.sssssssssss, "field 'linearLayout'", LinearLayout.class);
    target.outIv = Utils.findRequiredViewAsType(source, R.id.linsten_book_out_iv, "field 'outIv'", ImageView.class);
    target.bookButtomView = Utils.findRequiredViewAsType(source, R.id.listen_book_buttom_lay, "field 'bookButtomView'", ListenBookButtomView.class);
    target.ffv = Utils.findRequiredViewAsType(source, R.id.linsten_book_ff, "field 'ffv'", ImageView.class);
    target.topAdLayout = Utils.findRequiredViewAsType(source, R.id.listen_topadlay, "field 'topAdLayout'", RelativeLayout.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.listen_close_tv, "field 'closeTv'", TextView.class);
    target.waiLay = Utils.findRequiredViewAsType(source, R.id.listen_waicheng_lay, "field 'waiLay'", FrameLayout.class);
    target.mianTv = Utils.findRequiredViewAsType(source, R.id.listen_vip_mian_tv, "field 'mianTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.linsten_book_back_iv, "field 'backIv'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super so these fields are cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListenBookActivity target = this.target;
    // A second call lands here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder itself no longer references the activity.
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree; code reading these
    // fields after unbinding sees null.
    target.heightView = null;
    target.titleTv = null;
    target.chapterTv = null;
    target.iv = null;
    target.autherTv = null;
    target.buttomLay = null;
    target.topLay = null;
    target.moreIv = null;
    target.timeTv2 = null;
    target.listenProssBarView2 = null;
    target.adLayout = null;
    target.tuijianLay = null;
    target.linearLayout = null;
    target.outIv = null;
    target.bookButtomView = null;
    target.ffv = null;
    target.topAdLayout = null;
    target.closeTv = null;
    target.waiLay = null;
    target.mianTv = null;
    target.backIv = null;
  }
}
