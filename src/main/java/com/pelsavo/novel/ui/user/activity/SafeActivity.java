/*
 * Shows a list of three SafeBean rows built in initData, the last one carrying the user's phone
 * number in masked form. initView2 binds the views, builds the rows and attaches them to
 * SafeAdapter. Each onResume, including the first, requests the list from the server through
 * ApiRequests.loadSafeList with a SafeListCallback for this activity. Static accessors expose the
 * row list and the adapter to other classes.
 */
package com.pelsavo.novel.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.user.settings.SafeAdapter;
import app.events.EventMessage;
import app.user.listeners.SafeListCallback;
import app.core2.ApiRequests;
import app.core2.UserManager;

import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.user.SafeBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全中心
 */
public class SafeActivity extends BaseMvpActivity implements View.OnClickListener{

    public ImageView mSetBackImg;
    public RecyclerView mSetRv;
    public SafeAdapter mAdapter;
    public ArrayList<SafeBean> safeItems;

    // Static accessors used from outside this class
    public static ArrayList<SafeBean> getSafeItems(SafeActivity activity) {
        return activity.safeItems;
    }

    public static SafeAdapter getAdapter(SafeActivity activity) {
        return activity.mAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        // Binding must come before the listener and RecyclerView setup below, which use the bound
        // fields.
        ButterKnife.bind(this);
        mSetBackImg.setOnClickListener(this);
        initData();
        mAdapter = new SafeAdapter(this, safeItems);
        // Stable ids require SafeAdapter to return a distinct, unchanging getItemId for each row.
        mAdapter.setHasStableIds(true);
        mSetRv.setLayoutManager(new LinearLayoutManager(this));
        mSetRv.setAdapter(mAdapter);
    }
    public final void initData() {
        safeItems = new ArrayList<>();
        safeItems.add(new SafeBean(2, "实名认证", ""));
        safeItems.add(new SafeBean(1, 1, 0));
        if (UserManager.getUserInfo()!=null&&!TextUtils.isEmpty(UserManager.getUserInfo().getPhone())){
            String phone="";
            // Only an 11-character number is masked, keeping the first three and the last four
            // characters: "12345678901" becomes "123****8901". Any other length shows an empty
            // value.
            if (UserManager.getUserInfo().getPhone().length()==11){
                phone=UserManager.getUserInfo().getPhone().substring(0,3)+"****"+UserManager.getUserInfo().getPhone().substring(7,11);
            }
            safeItems.add(new SafeBean(3, "绑定手机", phone));
        } else {
            safeItems.add(new SafeBean(3, "绑定手机", ""));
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
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiRequests.loadSafeList(new SafeListCallback(SafeActivity.this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {

    }
}
