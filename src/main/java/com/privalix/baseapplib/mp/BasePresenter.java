/*
 * Minimal presenter that stores the view and Context passed to whichever attach method is called.
 * The lifecycle provider is ignored and the remaining lifecycle hooks do nothing.
 */
package com.privalix.baseapplib.mp;

import android.content.Context;
import android.os.Bundle;

import app.mvp2.MvpDelegate;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;

/**
 * presenter 基类：attach 时持有视图和 Context，detach 后 mView 为 null
 */
public class BasePresenter<V> implements MvpDelegate<V> {
    public V mView;
    public Context mContext;

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreatePresenter(Bundle savedState) {
    }

    @Override
    public void attachViewActivity(V view, Context context, LifecycleProvider<ActivityEvent> provider) {
        mView = view;
        mContext = context;
    }

    @Override
    public void attachViewFragment(V view, Context context, LifecycleProvider<FragmentEvent> provider) {
        mView = view;
        mContext = context;
    }

    @Override
    public void attachViewDialog(V view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void detachView() {
        // Only the view is cleared and mContext stays set, so subclasses must check mView for null
        // after detach, for example when an async result arrives late.
        mView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroyViewPresenter() {
    }

    @Override
    public void onDestroyPresenter() {
    }
}
