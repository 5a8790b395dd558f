/*
 * Shows the user's gold balance (score) and cash balance (money) with their titles and units. It
 * also shows a registration-coin hint when the device info offers a coin reward and the user is
 * logged out. Touches on the money layout go through PriceTouchListener, which is given this view,
 * the layout and a LoginClickListener. The balance texts are filled by initData or reset by
 * setNoData.
 */
package com.pelsavo.novel.customview.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core2.SystemInfoStore;
import app.core2.UserManager;
import app.nav.FontUtils;
import app.ui.listener.LoginClickListener;
import app.ui.listener.PriceTouchListener;
import app.click.ClickListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.ui.login.LoginActivity;

public class UserPriceView extends RelativeLayout {
    public TextView userMoneyTipsTv;
    public TextView userMoneyGoldTv;
    public TextView userMoneyGoldTitleTv;
    public TextView userMoneyGoldUnitTv;
    public TextView userMoneyCashTv;
    public TextView userMoneyCashTitleTv;
    public TextView userMoneyCashUnitTv;
    public float dy = 0.0F;
    public float uy = 0.0F;
    public ConstraintLayout userMoneyLayout;
    public Context context;

    public UserPriceView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public UserPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public UserPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.fragment_mine_money_item_layout, this);
        userMoneyGoldTv = findViewById(R.id.user_money_gold_tv);
        // Only the two number views get the Barlow font. Titles, units and tips keep the layout's
        // font.
        FontUtils.applyBarlowFont(context, userMoneyGoldTv);
        userMoneyGoldTitleTv = findViewById(R.id.user_money_gold_title_tv);
        userMoneyGoldUnitTv = findViewById(R.id.user_money_gold_unit_tv);
        userMoneyCashTv = findViewById(R.id.user_money_cash_tv);
        FontUtils.applyBarlowFont(context, userMoneyCashTv);
        userMoneyCashTitleTv = findViewById(R.id.user_money_cash_title_tv);
        userMoneyCashUnitTv = findViewById(R.id.user_money_cash_unit_tv);
        userMoneyTipsTv = findViewById(R.id.user_money_tips);
        userMoneyLayout = findViewById(R.id.user_money_layout);
        setSelectBg(userMoneyLayout, new LoginClickListener(this));
    }

    /**
     * Returns the current login state. When logged out, it also opens LoginActivity with argument
     * 1, so calling it has that side effect.
     */
    public final boolean isLogin() {
        boolean islogin = UserManager.getInstance().isLogin();
        if (!islogin) {
            LoginActivity.invoke(context, 1);
        }
        return islogin;
    }

    private void setSelectBg(View view, final ClickListener clickListener) {
        view.setOnTouchListener(new PriceTouchListener(this, view, clickListener));
    }

    public void initData(UserInfoBean data) {
        // getMoney must be non-null here because equals is called on it. With score 0 and money
        // "0.00", the views show "0" and "0.00". With score 120 and money "3.50", they show "120"
        // and "3.50" as given.
        if (data.getScore() == 0 && data.getMoney().equals("0.00")) {
            userMoneyGoldTv.setText("0");
            userMoneyCashTv.setText("0.00");
        } else {
            userMoneyGoldTv.setText(data.getScore() + "");
            String price = data.getMoney();
            userMoneyCashTv.setText(price);
        }
        // The hint appears only when device info exists, reg_coin is non-zero and the user is
        // logged out. For example, a reg_coin of 500 shows 领500金币. In every other case it is
        // hidden.
        if (SystemInfoStore.getInstance().getDeviceBean() != null && SystemInfoStore.getInstance().getDeviceBean().getReg_coin() != 0) {
            if (UserManager.getInstance().isLogin()) {
                userMoneyTipsTv.setVisibility(GONE);
            } else {
                userMoneyTipsTv.setVisibility(VISIBLE);
                userMoneyTipsTv.setText("领" + SystemInfoStore.getInstance().getDeviceBean().getReg_coin() + "金币");
            }
        } else {
            userMoneyTipsTv.setVisibility(GONE);
        }
    }

    /**
     * Resets only the two balance texts; the tip view keeps its current visibility.
     */
    public void setNoData() {
        userMoneyGoldTv.setText("0");
        userMoneyCashTv.setText("0.00");
    }
}
