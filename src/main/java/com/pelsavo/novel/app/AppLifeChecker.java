/*
 * Lifecycle observer that acts only on ON_STOP: unless the shared BackstageState is 3, it sets
 * state 2 and stores the current time there. All other events leave the state untouched.
 */
package com.pelsavo.novel.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core2.BackstageState;

/**
 * 前后台监听：进入后台时记下时间，回到前台时由 BaseActivity.onResume 判断是否超时
 */
public class AppLifeChecker implements LifecycleEventObserver {

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // 状态 3 是应用自己打开了外部页面(分享等)，不算进入后台
        if (event == Lifecycle.Event.ON_STOP && BackstageState.getInstance().getState() != 3) {
            BackstageState.getInstance().setState(2);
            BackstageState.getInstance().setStartTime(System.currentTimeMillis());
        }
    }
}
