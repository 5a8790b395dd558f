/*
 * Binds the MineFragment header, list and panel views from the inflated layout into the fragment's
 * public fields, and releases them again. The constructor assigns nine required views by id and
 * type. unbind nulls the same nine fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.pelsavo.novel.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.user.UserPriceView;
import com.pelsavo.novel.customview.user.UserTopVipView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks bindings as cleared.
     */
    public MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.mVipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'mVipImg'", ImageView.class);
        target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'mUserHeadImg'", ImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mVipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'mVipTv'", TextView.class);
        target.mSetRecycleView = Utils.findRequiredViewAsType(source, R.id.personal_set_rv, "field 'mSetRecycleView'", RecyclerView.class);
        // Because both custom panels are bound here, the null-guarded lookups in MineFragment.init
        // only fill them when this binding has not run.
        target.userTopVipView = Utils.findRequiredViewAsType(source, R.id.mine_usertop_vip_view, "field 'userTopVipView'", UserTopVipView.class);
        target.userPriceView = Utils.findRequiredViewAsType(source, R.id.mine_usertop_price_view, "field 'userPriceView'", UserPriceView.class);
        target.loginTv = Utils.findRequiredViewAsType(source, R.id.user_login_tv, "field 'loginTv'", TextView.class);
        target.haveLoginLay = Utils.findRequiredViewAsType(source, R.id.user_have_login_lay, "field 'haveLoginLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field nulled before the fragment fields are
        // cleared, so any later unbind call hits the null check.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVipImg = null;
        target.mUserHeadImg = null;
        target.mUserNameTv = null;
        target.mVipTv = null;
        target.mSetRecycleView = null;
        target.userTopVipView = null;
        target.userPriceView = null;
        target.loginTv = null;
        target.haveLoginLay = null;
    }
}
