/*
 * Drives the user's "mine" screen: a profile header, VIP and welfare panels, and a menu list whose
 * rows depend on server switches. init schedules MineFragmentUpdater 200 ms later through a
 * DelayedTaskRunner. initView registers with EventBus, builds mList, attaches the adapter and
 * loads user data. The presenter answers through the WelfareView callbacks (showVip, showSign,
 * showCoupons, showGiveCoupon, showWelfareUser), and EventBus messages keyed by string trigger
 * further presenter requests. One Timer plus task, shared by refreshVipTime, stopVipTimer and
 * onDestroy, runs an expiry countdown.
 */
package com.pelsavo.novel.ui.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.CreatePresenter;
import app.image.ImageLoader;
import app.user.settings.ComListAdapter;
import app.ui.fragment.BaseMvpFragment;
import app.events.EventMessage;
import app.core2.SystemInfoStore;
import app.core2.UserManager;
import app.timing.DelayedTaskRunner;
import app.user.mine.callback.CountdownTask;
import app.user.mine.callback.MineFragmentUpdater;
import app.user.mine.callback.MineMenuClickListener;
import app.user.mine.callback.SignStatusUpdater;
import app.novel.welfare.view.WelfareView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.RedevPostConfig;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.bean.user.ComListItemBean;
import com.pelsavo.novel.bean.user.CouponBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.bean.user.SignBean;
import com.pelsavo.novel.bean.user.VipBean;
import com.pelsavo.novel.customview.dialog.RedEnvelopesDialog;
import com.pelsavo.novel.customview.dialog.RedEnvelopesShowDialog;
import com.pelsavo.novel.customview.user.UserPriceView;
import com.pelsavo.novel.customview.user.UserTopVipView;
import com.pelsavo.novel.precenter.user.UserPrecenter;
import com.pelsavo.novel.ui.login.LoginActivity;
import com.pelsavo.novel.ui.user.activity.SetActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(UserPrecenter.class)
public class MineFragment extends BaseMvpFragment<WelfareView, UserPrecenter> implements WelfareView, View.OnClickListener {

    /**
     * Filled by createMenuData. Index 0 is always "消息", since it is first in names and never
     * filtered. Index 1 is "我的福利" only when welf_sw is 1, otherwise "阅读历史".
     */
    public ArrayList<ComListItemBean> mList = new ArrayList<>();
    /**
     * Parallel to icons: createMenuData pairs names[i] with icons[i] and matches rows by these
     * exact strings, so both arrays must keep the same order and length.
     */
    public String[] names = new String[]{"消息", "我的福利", "阅读历史", "偏好设置", "联系客服", "设置"};
    public int[] icons = new int[]{R.mipmap.personal_function_news, R.mipmap.personal_function_welfare, R.mipmap.personal_function_history,
            R.mipmap.personal_function_preference, R.mipmap.personal_function_feedback, R.mipmap.personal_function_settings};
    public ImageView mVipImg;
    public ImageView mUserHeadImg;
    public TextView mUserNameTv;
    public TextView mVipTv;
    public RecyclerView mSetRecycleView;
    public UserTopVipView userTopVipView;

    public UserPriceView userPriceView;
    public ComListAdapter adapter;
    public Context context;

    /**
     * Set together in refreshVipTime and cleared together in stopVipTimer and onDestroy; non-null
     * means a countdown is running.
     */
    public Timer mTimer; //计时器
    public TimerTask vipTimerTask;
    /**
     * Kept so onResume can dismiss it once the user is logged in.
     */
    public RedEnvelopesDialog couponDialog;//优惠券弹窗
    public TextView loginTv;
    public LinearLayout haveLoginLay;
    /**
     * Overwritten by the "giveCoupon" event value before the request is sent; showGiveCoupon shows
     * its dialog only while this is true.
     */
    public boolean isGiveCoupon = true;
    public DelayedTaskRunner delayedLoad = new DelayedTaskRunner();

    public MineFragment() {
    }


    @Override
    public void onError2(String errorMsg) {
        super.onError2(errorMsg);
    }


    @Override
    public void init() {
        // Each header view is looked up only if still null, so a view already set by the binding
        // is not replaced.
        context = getActivity();
        if (userTopVipView == null) {
            userTopVipView = (UserTopVipView) rootView.findViewById(R.id.mine_usertop_vip_view);
        }
        if (userPriceView == null) {
            userPriceView = (UserPriceView) rootView.findViewById(R.id.mine_usertop_price_view);
        }
        // The delay and the task must be set before start; MineFragmentUpdater receives this
        // fragment and runs after 200 ms.
        delayedLoad.delay(200L);
        delayedLoad.run(new MineFragmentUpdater(this));
        delayedLoad.start();
    }


    //判断是否登录
    public final boolean isLogin() {
        // Opens LoginActivity (with argument 1) as a side effect when logged out, so callers only
        // act on a true result.
        boolean isLogin = UserManager.getInstance().isLogin();
        if (!isLogin) {//未登录
            LoginActivity.invoke(getContext(), 1);
        }
        return isLogin;
    }

    @Override
    public void onClick(View v) {
        // The VIP text, name and avatar all open SetActivity for a logged-in user; the login text
        // only triggers the login prompt.
        switch (v.getId()) {
            case R.id.vip_tv:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), SetActivity.class));
                }
                break;
            case R.id.user_login_tv://登录
                isLogin();
                break;
            case R.id.user_name_tv://名字
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), SetActivity.class));
                }
                break;
            case R.id.user_head_img://头像
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), SetActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    public final void initView() {
        // Registration lets onReceiveMsg receive posted EventMessages; the try catches listener
        // setup on views that are still null.
        EventBus.getDefault().register(this);
        try {
            mUserHeadImg.setOnClickListener(this);
            mUserNameTv.setOnClickListener(this);
            loginTv.setOnClickListener(this);
            mVipTv.setOnClickListener(this);
            mUserHeadImg.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //添加数据
        createMenuData();
        // mList is filled before the adapter receives it; later in-place row changes are followed
        // by notifyDataSetChanged.
        adapter = new ComListAdapter(context, mList);
        if (mSetRecycleView != null) {
            mSetRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mSetRecycleView.setAdapter(adapter);
        }
        refreshUserInfo();

        // Runs only when "dongyixtag" is 1. Coupons are checked when no time is stored under uid +
        // "postchectcoun" (-1), or the stored time is at least 86,400,000 ms (24 h) old. Example:
        // a time stored 23 h ago gives a difference below 86,400,000, so no check.
        if (SystemInfoStore.getInstance().getIntValue("dongyixtag") == 1) {
            long time = SystemInfoStore.getInstance().getLongValue(UserManager.getInstance().getUid() + "postchectcoun");
            if (time == -1 || System.currentTimeMillis() - time >= 86400000) {
                getPresenter().checkCoupon();
            }
        }
        adapter.setCallBack(new MineMenuClickListener(this));
    }

    public final void createMenuData() {
        // The VIP panel and welfare panel are shown or hidden by the pay and welfare switches
        // before the rows are built.
        if (SystemInfoStore.getInstance().getPay_sw() == 1) {//支付开关  1打开，0关闭
            if (userTopVipView != null) {
                userTopVipView.setVisibility(View.VISIBLE);
            }
        } else {
            if (userTopVipView != null) {
                userTopVipView.setVisibility(View.GONE);
            }
        }
        if (SystemInfoStore.getInstance().getWelf_sw() == 1) {//福利总开关  1打开，0关闭
            if (userPriceView != null) {
                userPriceView.setVisibility(View.VISIBLE);
                userPriceView.setNoData();
            }
        } else {
            if (userPriceView != null) {
                userPriceView.setVisibility(View.GONE);
            }
        }
        // Appends to mList without clearing it, giving 6 rows when welf_sw is 1 and 5 otherwise.
        for (int i = 0; i < names.length; i++) {
            ComListItemBean item = new ComListItemBean();
            item.setImageid(icons[i]);
            item.setName(names[i]);
            if (item.getName().equals("消息")) {
                // The message row's red dot follows the unread flag; refresh_notice later updates
                // the same row at index 0.
                if (UserManager.isNoRead()) {
                    item.setRedType(1);//默认点点显示
                } else {
                    item.setRedType(0);//隐藏
                }
            } else if (item.getName().equals("我的福利")) {
                item.setMsgType(1);
            } else if (item.getName().equals("联系客服")) {
            } else if (item.getName().equals("偏好设置")) {
                // Only the "偏好设置" row gets a line height of 8.
                item.setLineHeight(8);
            }
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                mList.add(item);
            } else {
                if (!item.getName().equals("我的福利")) {
                    mList.add(item);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        if (msg != null) {
            if (msg.getKey().equals("giveCoupon")) {//赠送优惠券
                if (UserManager.getInstance().isLogin()) {
                    // Stored before the request so showGiveCoupon can read it when the result
                    // arrives.
                    isGiveCoupon = (Boolean) msg.getValue();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("uid", UserManager.getInstance().getUid());
                    map.put("token", UserManager.getInstance().getToken());
                    getPresenter().giveCoupon(map);
                }
            }
            if (msg.getKey().equals("refresh_notice")) {
                if (UserManager.isNoRead()) {
                    // Index 0 is the "消息" row, which createMenuData always adds first.
                    mList.get(0).setRedType(1);
                } else {
                    mList.get(0).setRedType(0);
                }
                adapter.notifyDataSetChanged();
            }
            if (msg.getKey().equals("check_login")) {
                // On login the header reloads. On logout it is reset: the countdown is stopped,
                // the default round avatar is shown, the login text is chosen by reg_coin, and the
                // welfare panel is emptied.
                if (UserManager.getInstance().isLogin()) {//登录成功
                    HashMap<String, String> map = new HashMap<>();
                    map.put("uid", UserManager.getInstance().getUid());
                    map.put("token", UserManager.getInstance().getToken());
                    refreshUserInfo();
                } else {
                    stopVipTimer();
                    Glide.with(getActivity()).load(R.mipmap.personal_headportrait_default)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mUserHeadImg);
                    if (SystemInfoStore.getInstance().getDeviceBean().getReg_coin() != 0) {
                        loginTv.setText("前往登录，领福利");
                    } else {
                        loginTv.setText("马上登录");
                    }
                    mVipTv.setVisibility(View.VISIBLE);
                    mVipImg.setVisibility(View.GONE);
                    VipBean bean = new VipBean();
                    bean.setStatus(1);
                    userPriceView.setNoData();
                }
            }
            if (msg.getKey().equals("check_ciooooo")) {
                // Requests coupon state with no login or time check; the result arrives in
                // showCoupons.
                getPresenter().checkCoupon();
            }
            if (msg.getKey().equals("checksingin")) {//刷新签到状态
                // Re-queries sign status; the result comes back through showSign.
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", UserManager.getInstance().getUid());
                map.put("token", UserManager.getInstance().getToken());
                getPresenter().getCheckSign(map);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user has any open coupon dialog dismissed and sees haveLoginLay instead of
        // the login text.
        if (UserManager.getInstance().isLogin()) {
            try {
                if (couponDialog != null) {
                    couponDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // One-shot flag: it is cleared right after the request, so the gift request fires once
            // per "give" value.
            if ("give".equals(SystemInfoStore.getInstance().getStringValue("giveCoupontag"))) {//赠送优惠券
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", UserManager.getInstance().getUid());
                map.put("token", UserManager.getInstance().getToken());
                getPresenter().giveCoupon(map);
                SystemInfoStore.getInstance().putString("giveCoupontag", "");
            }
            loginTv.setVisibility(View.GONE);
            haveLoginLay.setVisibility(View.VISIBLE);
        } else {
            loginTv.setVisibility(View.VISIBLE);
            haveLoginLay.setVisibility(View.GONE);
            if (userTopVipView != null) {
                userTopVipView.setMyOpenIv();
            }
        }
        // Row 1 is the sign-in row, 我的福利, only when welf_sw is 1.
        if (adapter != null && mList.size() > 1 && SystemInfoStore.getInstance().getWelf_sw() == 1) {
            if (!UserManager.getInstance().isLogin()) {//未登录
                // Clears the "去签到" prompt on row 1 for a logged-out user and redraws only if it
                // was present.
                if ("去签到".equals(mList.get(1).getMsg())) {
                    mList.get(1).setMsg("");
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // VIP status is requested on every resume, logged in or not, and arrives in showVip.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserManager.getInstance().getUid());
        map.put("token", UserManager.getInstance().getToken());
        getPresenter().getMyVip(map);
        EventBus.getDefault().post(new EventMessage("check_notice", ""));//检测通知
    }

    @Override
    public void showVip(VipBean bean) {//处理会员状态和支付价格状态
        if (bean != null) {
            // Status 2 means VIP: the badge image is shown, the countdown stops, and the cached
            // user type becomes 2. Any other status shows "普通会员" and sets the type to 1.
            if (bean.getStatus() == 2) {//VIP会员
                mVipImg.setVisibility(View.VISIBLE);
                mVipTv.setVisibility(View.GONE);
                stopVipTimer();
                if (UserManager.getUserInfo() != null) {
                    UserManager.getUserInfo().setType(2);
                }
            } else {
                mVipImg.setVisibility(View.GONE);
                mVipTv.setVisibility(View.VISIBLE);
                mVipTv.setText("普通会员");
                if (UserManager.getUserInfo() != null) {
                    UserManager.getUserInfo().setType(1);
                }
            }
            userTopVipView.initData(bean);
        }
    }

    //赠送优惠券状态
    @Override
    public void showGiveCoupon(GiveCouponBean bean) {
        // The dialog appears only if the last "giveCoupon" event allowed it; the countdown then
        // starts from the gift's expiry.
        if (isGiveCoupon) {//赠送优惠券
            if (bean != null) {
                RedevPostConfig postConfig = new RedevPostConfig("1", "0", "1", "");
                new RedEnvelopesShowDialog(getActivity(), bean, 1, postConfig).show();
                refreshVipTime(bean.getExpire());
            }
        }
    }

    //签到状态
    @Override
    public void showSign(SignBean bean) {
        // The sign result is applied to the views on the UI thread through SignStatusUpdater.
        getActivity().runOnUiThread(new SignStatusUpdater(this, bean));
    }

    //导流券领取状态
    @Override
    public void showCoupons(CouponBean bean) {
        // A new coupon (hasNewCoupon 1) opens the dialog and keeps it in couponDialog. Otherwise
        // an existing coupon's expiry, when present, starts the countdown.
        if (bean.getHasNewCoupon() == 1) {//获取优惠券
            couponDialog = new RedEnvelopesDialog(getActivity(), R.style.Mydialog);
            couponDialog.setCouponBean(bean);
            couponDialog.show();
        } else {
            if (bean.getMyCoupon() != null && bean.getMyCoupon().getExpire() != null) {
                //计时显示
                refreshVipTime(bean.getMyCoupon().getExpire());
            }
        }
    }

    @Override
    public void showWelfareUser(UserInfoBean bean) {
        userPriceView.initData(bean);
        //登录后保存用户信息
        if (UserManager.getUserInfo() != null) {
            bean.setUid("" + UserManager.getInstance().getUid());
            bean.setToken(UserManager.getInstance().getToken());
            bean.setDev(UserManager.getInstance().getDev());
            UserManager.saveUserInfo(bean);
        }
    }

    public final void refreshVipTime(String expire) {
        // A countdown already running is left untouched, even if expire differs. schedule(task, 0,
        // 1000) runs CountdownTask at once and then every second on the Timer's thread.
        if (mTimer == null && vipTimerTask == null) {
            mTimer = new Timer();
            vipTimerTask = new CountdownTask(this, expire);
            mTimer.schedule(vipTimerTask, 0, 1000);
        }
    }

    public final void stopVipTimer() {
        // cancel stops all future runs, and both fields are nulled so refreshVipTime can start a
        // new countdown; the countdown text is cleared even when no timer was running.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            vipTimerTask = null;
        }
        userTopVipView.setComTime("");
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps the Timer thread from outliving the fragment; views are not
        // touched during destroy.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            vipTimerTask = null;
        }
        super.onDestroy();
    }

    public final void refreshUserInfo() {
        // Returns early if the avatar view is not bound yet. Sex 0, 1 and other values pick the
        // default, male and female placeholders, which a non-empty avatar URL then replaces.
        // Finally, sign status and user info are requested (showSign, showWelfareUser).
        if (UserManager.getInstance().isLogin()) {
            UserInfoBean bean = UserManager.getUserInfo();
            String headImgUrl = bean.getAvatar();
            String nickName = bean.getNick_name();
            if (mUserHeadImg == null) {
                return;
            }
            if (bean.getSex() == 0) {
                mUserHeadImg.setImageResource(R.mipmap.personal_headportrait_default);
            } else if (bean.getSex() == 1) {
                mUserHeadImg.setImageResource(R.mipmap.personal_headportrait_male);
            } else {
                mUserHeadImg.setImageResource(R.mipmap.personal_headportrait_female);
            }
            if (!TextUtils.isEmpty(headImgUrl)) {
                ImageLoader.loadImage(1, getContext(), headImgUrl, mUserHeadImg);
            }
            mUserNameTv.setText(nickName);
            mVipTv.setVisibility(View.INVISIBLE);
            userPriceView.initData(bean);

            //获取签到状态
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", UserManager.getInstance().getUid());
            map.put("token", UserManager.getInstance().getToken());
            getPresenter().getCheckSign(map);
            getPresenter().getUserInfo();
        } else {//未登录
            if (loginTv != null) {
                // A non-zero reg_coin shows "前往登录，领福利"; zero shows "马上登录".
                if (SystemInfoStore.getInstance().getDeviceBean().getReg_coin() != 0) {
                    loginTv.setText("前往登录，领福利");
                } else {
                    loginTv.setText("马上登录");
                }
            }
        }
    }

    /**
     * Returns the fragment's own list, so changes through it affect the displayed rows.
     */
    public static ArrayList<ComListItemBean> getMenuItemsOf(MineFragment f) { return f.mList; }
}
