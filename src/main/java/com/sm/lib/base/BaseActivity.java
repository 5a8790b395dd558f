/*
 * Base activity that fixes the startup order for subclasses and ties each activity's lifetime to
 * network-change callbacks. onCreate runs initData, inflates the layout from getLayoutId, runs
 * initViews, and only then registers with NetworkObserverHub. onDestroy unregisters, so callbacks
 * reach the activity only between those two points, and the shown callbacks answer with short
 * toasts.
 */
package com.sm.lib.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import app.network.NetworkObserver;
import app.network.NetworkObserverHub;
import app.ui.util.ToastUtil;

import com.sm.base.R;

public abstract class BaseActivity extends AppCompatActivity implements NetworkObserver{


    @Override
    public void onNetworkChanged(String s) {
        // A toast appears only when the reported value equals the exact string "Mobile"; any other
        // value, including null, is ignored.
        if ("Mobile".equals(s)) {
            ToastUtil.showShortToast(getApplicationContext(),getString(R.string.toast_network_mobile));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before setContentView, so it must not look up views; initViews runs after
        // it, when findViewById can find the inflated layout.
        initData();
        setContentView(getLayoutId());
        initViews();
        NetworkObserverHub.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkObserverHub.getInstance().removeObserver(this);
    }

    /**
     * 布局layout Id
     *
     * @return the layout id
     */
    public abstract @LayoutRes
    int getLayoutId();

    /**
     * 初始化View
     */
    public void initViews(){}

    /**
     * 初始化数据
     */
    public void initData(){}

    @Override
    public void onNoNetwork() {
        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.toast_network_disconnected));
    }
}
