/*
 * Runs the settings screen. initData builds a fixed list of UserSetBean rows shown by
 * UserSetAdapter, adding a logout row last only when the user is logged in. The activity registers
 * with EventBus in initView2 and unregisters in onDestroy. A "refresh_Layout_Button" event drops
 * the last row, and a "go_market" event asks SetPrecenter for store data, which comes back through
 * showMarket and opens the received URL. setTv and channelTv get click listeners that receive this
 * activity, and count is exposed to other classes through static methods.
 */
package com.pelsavo.novel.ui.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.mvp.CreatePresenter;
import app.user.settings.UserSetAdapter;
import app.events.EventMessage;
import app.user.listeners.DevModeClickListener;
import app.user.listeners.OpenTestAdClickListener;
import app.core2.SystemInfoStore;
import app.core2.UserManager;
import app.core2.DeviceInfo;

import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.user.MarketBean;
import com.pelsavo.novel.bean.user.UserSetBean;
import com.pelsavo.novel.precenter.user.SetPrecenter;

import app.novel.welfare.view.MarketView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
@CreatePresenter(value = SetPrecenter.class)
public class SetActivity extends BaseMvpActivity<MarketView, SetPrecenter> implements View.OnClickListener,MarketView {

    public ImageView mSetBackImg;
    public RecyclerView mSetRv;
    public ArrayList<UserSetBean> userSetItems;
    public UserSetAdapter settingsAdapter;
    public TextView setTv;
    public TextView channelTv;
    public TextView timeTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onReceiveMsg gets events on the main thread
        // only while the activity is registered.
        EventBus.getDefault().register(this);
        mSetBackImg.setOnClickListener(this);
        initData();
        settingsAdapter = new UserSetAdapter(this, userSetItems);
        settingsAdapter.setHasStableIds(true);
        mSetRv.setLayoutManager(new LinearLayoutManager(this));
        mSetRv.setAdapter(settingsAdapter);
        setTv.setOnClickListener(new DevModeClickListener(this));
        // The sid and uid text becomes visible only when the stored int under "advisi" is 2.
        // Otherwise both views keep their layout visibility, although their text is still set.
        if (SystemInfoStore.getInstance().getIntValue("advisi") == 2) {
            channelTv.setVisibility(View.VISIBLE);
            channelTv.setText(DeviceInfo.getSid()+"    uid="+ UserManager.getInstance().getUid());
            timeTv.setVisibility(View.VISIBLE);
        }
        timeTv.setText("Build：2021-07-19 15:33");
        channelTv.setOnClickListener(new OpenTestAdClickListener(this));
    }

    public final void initData() {
        // Row order here is the display order, and the logout row has to stay last because the
        // refresh event removes the final item.
        userSetItems = new ArrayList<>();
        userSetItems.add(new UserSetBean(10, "ID", UserManager.getInstance().getUid()));
        userSetItems.add(new UserSetBean(8, "账号与安全", ""));
         userSetItems.add(new UserSetBean(7));
        userSetItems.add(new UserSetBean(1, "清除缓存", ""));
         userSetItems.add(new UserSetBean(7));
        userSetItems.add(new UserSetBean(2, "去评分", ""));
        userSetItems.add(new UserSetBean(3, "用户协议", ""));
        userSetItems.add(new UserSetBean(4, "隐私政策", ""));
        userSetItems.add(new UserSetBean(9, "注销账号", ""));
        userSetItems.add(new UserSetBean(5, "关于我们", "检查更新 " + DeviceInfo.getVersionName()));
        userSetItems.add(new UserSetBean(7));
        if (UserManager.getInstance().isLogin()) {
            userSetItems.add(new UserSetBean(6, "退出登录", ""));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.set_back_img) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        if (eventMessage != null) {
            if (eventMessage.getKey().equals("refresh_Layout_Button")) {
                // Removes whichever row is last; if the list was built while logged in, that is
                // the logout row.
                userSetItems.remove(userSetItems.size() - 1);
                settingsAdapter.notifyDataSetChanged();
            }
            if (eventMessage.getKey().equals("go_market")) {
                getPresenter().getAppStore();
            }
        }
    }
    /**
     * Starts at 0 and changes only through setCount.
     */
    public int count = 0;

    // Increments the counter and returns the new value
    public static int setCount(SetActivity activity) {
         return ++activity.count;
    }

    public static int getCount(SetActivity activity) {
         return activity.count;
    }

    @Override
    public void showMarket(MarketBean marketBean) {
        // Opens the URL from the presenter with a VIEW intent; if no installed app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(marketBean.getUrl()));
        startActivity(intent);
    }
}
