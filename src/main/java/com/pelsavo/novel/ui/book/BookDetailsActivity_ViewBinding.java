/*
 * Copies the views of the book details screen into BookDetailsActivity's fields and clears them
 * again. The constructor stores the target, then looks up each view under source by id through
 * findRequiredViewAsType. That call throws if the id is missing or the view is not of the given
 * class, and the quoted field name goes into the error. unbind resets the same fields to null and
 * refuses to run a second time. Each lookup is independent of the others, so their order carries
 * no meaning.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.book.BookDeatialLineView;
import com.pelsavo.novel.customview.book.XuLineView;
import com.pelsavo.novel.customview.book.ratingstar.RatingStarView;
import com.pelsavo.novel.customview.book.read.ReadCataView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BookDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound and is null after unbind, which is exactly what the guard in
     * unbind checks.
     */
    public BookDetailsActivity target;

    /**
     * The constructor is marked to run on the UI thread. source is the root that holds every id
     * below, and since each lookup is required, the inflated layout must contain all of them.
     */
    @UiThread
    public BookDetailsActivity_ViewBinding(BookDetailsActivity target, View source) {
        this.target = target;

        // The field is cast to TagFlowLayout from the flowlayout library, so the layout must use
        // that class for this id.
        target.tagCloudLayout = Utils.findRequiredViewAsType(source,R.id.book_deatial_taglay,"field 'tagCloudLayout'", TagFlowLayout.class);
        target.backIv = Utils.findRequiredViewAsType(source,R.id.book_deatial_return_iv,"field 'backIv'", ImageView.class);
        target.lianzhaiTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_newtxt_tv,"field 'lianzhaiTv'", TextView.class);
        // topIvLay is a FrameLayout. topIv and topIv2, bound at the end, are separate ImageViews,
        // so the layout needs all three ids.
        target.topIvLay = Utils.findRequiredViewAsType(source,R.id.bookdeatial_top_iv_lay,"field 'topIvLay'", FrameLayout.class);
        // pingfenTv, mingciTv, looknumberTv and liucunTv each have a counterpart with a 2 suffix,
        // bound from an id that also ends in 2. These are distinct views and each one is required.
        // pingfenLay and mingciLay are LinearLayouts.
        target.pingfenTv = Utils.findRequiredViewAsType(source,R.id.bookdeatial_pingfen_tv,"field 'pingfenTv'", TextView.class);
        target.mingciTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_mingci_tv,"field 'mingciTv'", TextView.class);
        target.looknumberTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_looknumber_tv,"field 'looknumberTv'", TextView.class);
        target.pingfenLay = Utils.findRequiredViewAsType(source,R.id.bookdeatial_pingfen_lay,"field 'pingfenLay'", LinearLayout.class);
        target.pingfenTv2 = Utils.findRequiredViewAsType(source,R.id.bookdeatial_pingfen_tv2,"field 'pingfenTv2'", TextView.class);
        target.mingciTv2 = Utils.findRequiredViewAsType(source,R.id.book_deatial_mingci_tv2,"field 'mingciTv2'", TextView.class);
        target.mingciLay = Utils.findRequiredViewAsType(source,R.id.bookdeatial_mingci_lay,"field 'mingciLay'", LinearLayout.class);
        target.looknumberTv2 = Utils.findRequiredViewAsType(source,R.id.book_deatial_looknumber_tv2,"field 'looknumberTv2'", TextView.class);
        target.liucunTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_liucun_tv,"field 'liucunTv'", TextView.class);
        target.liucunTv2 = Utils.findRequiredViewAsType(source,R.id.book_deatial_liucun_tv2,"field 'liucunTv2'", TextView.class);
        // bookDeatialLineView, starView, readCataView and xuview are cast to the app's own view
        // classes. The layout must declare those classes, or subclasses of them, at these ids, or
        // the cast throws.
        target.bookDeatialLineView = Utils.findRequiredViewAsType(source,R.id.bookdeatial_line,"field 'bookDeatialLineView'", BookDeatialLineView.class);
        target.msgTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_msg_tv,"field 'msgTv'", TextView.class);
        target.desTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_des_tv,"field 'desTv'", TextView.class);
        // addbookTv, downTv, shareTv and muluTv each have a matching ImageView (addbookIv, downIv,
        // shareIv, muluIv) bound further down from an id ending in iv, so both halves of each pair
        // must be present.
        target.addbookTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_addbook_tv,"field 'addbookTv'", TextView.class);
        target.downTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_down_tv,"field 'downTv'", TextView.class);
        target.shareTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_share_tv,"field 'shareTv'", TextView.class);
        target.muluTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_mulu_tv,"field 'muluTv'", TextView.class);
        target.huaIv = Utils.findRequiredViewAsType(source,R.id.book_deatial_huaxia_iv,"field 'huaIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_name_tv,"field 'nameTv'", TextView.class);
        target.authTv = Utils.findRequiredViewAsType(source,R.id.book_deatial_auth_tv,"field 'authTv'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source,R.id.book_deatial_iv,"field 'imageView'", ImageView.class);
        // zuohuaLay is cast to ImageView even though its id ends in lay, so the view at
        // bookdeatial_zuohua_lay has to be an ImageView.
        target.zuohuaLay = Utils.findRequiredViewAsType(source,R.id.bookdeatial_zuohua_lay,"field 'zuohuaLay'", ImageView.class);
        target.listenbuBg = Utils.findRequiredViewAsType(source,R.id.bookdeatial_listen_bg,"field 'listenbuBg'", RelativeLayout.class);
        target.listennumTv = Utils.findRequiredViewAsType(source,R.id.bookdeatial_listen_tv,"field 'listennumTv'", TextView.class);
        target.starView = Utils.findRequiredViewAsType(source,R.id.ratingStarView,"field 'starView'", RatingStarView.class);
        target.bgLay = Utils.findRequiredViewAsType(source,R.id.bookdeatial_bg_layout,"field 'bgLay'", RelativeLayout.class);
        // scrollView and recyclerView use the androidx NestedScrollView and RecyclerView. The cast
        // fails if the layout holds the platform ScrollView or some other list class at these ids.
        target.scrollView = Utils.findRequiredViewAsType(source,R.id.book_deatial_scrollview1,"field 'scrollView'", NestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.book_deatial_revyvleview,"field 'recyclerView'", RecyclerView.class);
        target.addbookIv = Utils.findRequiredViewAsType(source,R.id.book_deatial_addbook_iv,"field 'addbookIv'", ImageView.class);
        target.authIv = Utils.findRequiredViewAsType(source,R.id.book_deatial_auth_iv,"field 'authIv'", ImageView.class);
        target.readCataView = Utils.findRequiredViewAsType(source,R.id.read_cata_view1,"field 'readCataView'", ReadCataView.class);
        // drawerLayout must be the androidx DrawerLayout. goldLay, like bgLay and listenbuBg, is a
        // RelativeLayout.
        target.drawerLayout = Utils.findRequiredViewAsType(source,R.id.bookdeatial_dl_slide,"field 'drawerLayout'", DrawerLayout.class);
        target.goldTv = Utils.findRequiredViewAsType(source,R.id.bookdeatial_gold_tv,"field 'goldTv'", TextView.class);
        target.downIv = Utils.findRequiredViewAsType(source,R.id.book_deatial_down_iv,"field 'downIv'", ImageView.class);
        target.shareIv = Utils.findRequiredViewAsType(source,R.id.book_deatial_share_iv,"field 'shareIv'", ImageView.class);
        target.muluIv = Utils.findRequiredViewAsType(source,R.id.book_deatial_mulu_iv,"field 'muluIv'", ImageView.class);
        target.goldLay = Utils.findRequiredViewAsType(source,R.id.bookdeatial_gold_lay,"field 'goldLay'", RelativeLayout.class);
        target.xiangguanTv = Utils.findRequiredViewAsType(source,R.id.bookdeatial_xiangguam_tv,"field 'xiangguanTv'", TextView.class);
        // jianjieCardview is a CardView, while jianjieLay, whose id ends in lay2, is a
        // LinearLayout. jianjieIv1 to jianjieIv3 are three ImageViews whose ids end in 1 to 3.
        target.jianjieCardview = Utils.findRequiredViewAsType(source,R.id.bookdeatial_jianjie_lay,"field 'jianjieCardview'", CardView.class);
        target.jianjieLay = Utils.findRequiredViewAsType(source,R.id.bookdeatial_jianjie_lay2,"field 'jianjieLay'", LinearLayout.class);
        target.jianjieIv1 = Utils.findRequiredViewAsType(source,R.id.bookdeatial_jianjie_iv1,"field 'jianjieIv1'", ImageView.class);
        target.jianjieIv2 = Utils.findRequiredViewAsType(source,R.id.bookdeatial_jianjie_iv2,"field 'jianjieIv2'", ImageView.class);
        target.jianjieIv3 = Utils.findRequiredViewAsType(source,R.id.bookdeatial_jianjie_iv3,"field 'jianjieIv3'", ImageView.class);
        target.xuview = Utils.findRequiredViewAsType(source,R.id.boodeatial_xuline_view,"field 'xuview'", XuLineView.class);
        target.weiquanTv = Utils.findRequiredViewAsType(source,R.id.bookdeatial_weiquan_tv,"field 'weiquanTv'", TextView.class);
        target.topIv = Utils.findRequiredViewAsType(source,R.id.bookdeatial_top_iv,"field 'topIv'", ImageView.class);
        target.topIv2 = Utils.findRequiredViewAsType(source,R.id.bookdeatial_top_iv2,"field 'topIv2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before the check lets the fields be cleared through it after
        // this.target has been nulled.
        BookDetailsActivity target = this.target;
        // A second unbind, or any unbind after the bindings were cleared, ends here with an
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target before clearing the fields is what makes the guard above trip on any
        // later call.
        this.target =null;
        // Every field the constructor sets is reset here. A field added there needs a matching
        // line here, or the activity keeps that view after unbind.
        target.tagCloudLayout =null;
        target.backIv =null;
        target.lianzhaiTv =null;
        target.topIvLay =null;
        target.pingfenTv =null;
        target.mingciTv =null;
        target.looknumberTv =null;
        target.pingfenLay =null;
        target.pingfenTv2 =null;
        target.mingciTv2 =null;
        target.mingciLay =null;
        target.looknumberTv2 =null;
        target.liucunTv =null;
        target.liucunTv2 =null;
        target.bookDeatialLineView =null;
        target.msgTv =null;
        target.desTv =null;
        target.addbookTv =null;
        target.downTv =null;
        target.shareTv =null;
        target.muluTv =null;
        target.huaIv =null;
        target.nameTv =null;
        target.authTv =null;
        target.imageView =null;
        target.zuohuaLay =null;
        target.listenbuBg =null;
        target.listennumTv =null;
        target.starView =null;
        target.bgLay =null;
        target.scrollView =null;
        target.recyclerView =null;
        target.addbookIv =null;
        target.authIv =null;
        target.readCataView =null;
        target.drawerLayout =null;
        target.goldTv =null;
        target.downIv =null;
        target.shareIv =null;
        target.muluIv =null;
        target.goldLay =null;
        target.xiangguanTv =null;
        target.jianjieCardview =null;
        target.jianjieLay =null;
        target.jianjieIv1 =null;
        target.jianjieIv2 =null;
        target.jianjieIv3 =null;
        target.xuview =null;
        target.weiquanTv =null;
        target.topIv =null;
        target.topIv2 =null;
    }
}
