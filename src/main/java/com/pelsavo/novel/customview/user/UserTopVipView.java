/*
 * Membership bar at the top of the user page. It starts in the default state from setMyOpenIv,
 * uses VipLoginClickListener with this view as its click handler, and is updated by initData from
 * a VipBean or by setComTime with a remaining-time string.
 */
package com.pelsavo.novel.customview.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core2.UserManager;
import app.ui.listener.VipLoginClickListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.user.VipBean;
import com.pelsavo.novel.ui.login.LoginActivity;

/**
 * 我的页顶部会员条：会员状态、到期时间或优惠券倒计时，点击开通/续费进入会员中心
 */
public class UserTopVipView extends RelativeLayout {
    public Context context;
    public TextView titleTv;
    public TextView timeTv;
    public TextView openTv;

    public UserTopVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.user_top_vip_layout, this);
        titleTv = findViewById(R.id.usertop_vip_title_tv);
        timeTv = findViewById(R.id.usertop_vip_time_tv);
        openTv = findViewById(R.id.usertop_vip_open_tv);
        setOnClickListener(new VipLoginClickListener(this));
        setMyOpenIv();
    }

    public final boolean isLogin() {
        // When not logged in, opens LoginActivity with argument 1 and returns false, so the caller
        // can stop the action that needed a login.
        boolean islogin = UserManager.getInstance().isLogin();
        if (!islogin) {
            LoginActivity.invoke(context, 1);
        }
        return islogin;
    }

    public void initData(VipBean bean) {
        // An empty title keeps the text already shown.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            titleTv.setText(bean.getTitle());
        }
        // Status 2 shows the expiry time and the renew label; any other status only sets the open
        // label and leaves the time line as it was.
        if (bean.getStatus() == 2) {
            timeTv.setText("到期时间 " + bean.getExpire_time());
            openTv.setText("立即续费");
        } else {
            openTv.setText("立即开通");
        }
    }

    public void setComTime(String time) {
        // Empty or null clears the line instead of showing the prefix alone.
        timeTv.setText(TextUtils.isEmpty(time) ? "" : "优惠券剩余 " + time);
    }

    public void setMyOpenIv() {
        titleTv.setText("开通会员免广告");
        timeTv.setText("");
        openTv.setText("立即开通");
    }
}
