/*
 * Connects the reading screen's activity fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each id in the given root view and stores the result in
 * a public field of the activity, failing immediately if a view is missing or of another class.
 * unbind() reverses this by nulling the same fields and dropping the activity reference, which
 * also makes a second unbind fail. Binding must therefore follow layout inflation, and unbinding
 * may happen only once per binder.
 */
package com.pelsavo.novel.ui.book;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.privalix.baseapplib.baseview.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.book.read.NoAdBtnView;
import com.pelsavo.novel.customview.book.read.ReadButtomView;
import com.pelsavo.novel.customview.book.read.ReadCataView;
import com.pelsavo.novel.customview.book.read.ReadHeadLockView;
import com.pelsavo.novel.pagereader.view.PageView;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(), which uses null to mark the bindings as already cleared.
   */
  public ReadActivity target;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target, View source) {
    // All lookups below search only within source, so it must be the root that holds these ids.
    this.target = target;

    target.readCataView = Utils.findRequiredViewAsType(source, R.id.read_cata_view, "field 'readCataView'", ReadCataView.class);
    target.noAdvTv = Utils.findRequiredViewAsType(source, R.id.read_nokan_adv_tv, "field 'noAdvTv'", TextView.class);
    // LoadingView comes from a separate library; the cast succeeds only if the layout declares
    // that class or a subclass.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.read_loading_view, "field 'loadingView'", LoadingView.class);
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
    target.mTvLixianRead = Utils.findRequiredViewAsType(source, R.id.read_tv_lixian_read, "field 'mTvLixianRead'", TextView.class);
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
    target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
    target.readButtomView = Utils.findRequiredViewAsType(source, R.id.read_buttom_view, "field 'readButtomView'", ReadButtomView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.read_conlay, "field 'frameLayout'", RelativeLayout.class);
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.read_conlay2, "field 'frameLayout2'", RelativeLayout.class);
    target.readHeadLockView = Utils.findRequiredViewAsType(source, R.id.read_head_lock_view, "field 'readHeadLockView'", ReadHeadLockView.class);
    target.bannerLay = Utils.findRequiredViewAsType(source, R.id.read_buttom_ad_layout, "field 'bannerLay'", FrameLayout.class);
    // tttview is fetched untyped and is therefore held as a plain View.
    target.tttview = Utils.findRequiredView(source, R.id.tttt_view, "field 'tttview'");
    target.noAdBtnView = Utils.findRequiredViewAsType(source, R.id.read_noad_btn_layout, "field 'noAdBtnView'", NoAdBtnView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.read_tv_more, "field 'moreTv'", TextView.class);
    // Each required lookup throws IllegalStateException when the id is absent, using the quoted
    // field description in its message.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.hhhhhhhhhs, "field 'timeTv'", TextView.class);
  }

  /**
   * Overrides must call super so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // Repeated calls throw here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding its views; any later read of them returns
    // null.
    target.readCataView = null;
    target.noAdvTv = null;
    target.loadingView = null;
    target.mDlSlide = null;
    target.mAblTopMenu = null;
    target.mTvLixianRead = null;
    target.mPvPage = null;
    target.mTvPageTip = null;
    target.readButtomView = null;
    target.frameLayout = null;
    target.frameLayout2 = null;
    target.readHeadLockView = null;
    target.bannerLay = null;
    target.tttview = null;
    target.noAdBtnView = null;
    target.moreTv = null;
    target.timeTv = null;
  }
}
