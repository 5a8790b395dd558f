/*
 * Activity base that builds a PresenterDelegate from the class's annotation, restores and saves
 * its state under one Bundle key, and attaches itself as the view before calling initView2. The
 * loading and network-error overlays are created lazily and added once to the content root; after
 * that they are only shown or hidden. The load dialog goes through DialogUtil. complete and
 * onError2 are empty, for subclasses to override.
 */
package com.pelsavo.novel.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.mvp.ClassPresenterFactory;
import app.mvp.PresenterDelegate;
import app.mvp.PresenterHost;
import app.mvp2.CompletionListener;
import app.mvp2.MvpDelegate;
import app.util.dialog.DialogUtil;

import com.pelsavo.novel.customview.book.NetWorkErrorView;
import com.pelsavo.novel.pagereader.base.BaseActivity;
import com.privalix.baseapplib.baseview.LoadingView;

/**
 * MVP Activity 基类：presenter 由 @CreatePresenter 注解创建，视图由 ButterKnife 绑定后调用 initView2
 */
public abstract class BaseMvpActivity<V extends CompletionListener, P extends MvpDelegate<V>> extends BaseActivity
        implements PresenterHost<V, P>, CompletionListener {

    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";

    public PresenterDelegate<V, P> presenter;
    public LoadingView loadingView;
    public NetWorkErrorView netWorkErrorView;
    public Dialog dialog;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView2(Bundle savedInstanceState);

    @Override
    public int getContentId() {
        return getLayoutId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The delegate is built and restored before super.onCreate, so presenter state is back in
        // place before the base activity's setup runs.
        presenter = new PresenterDelegate<>(this, ClassPresenterFactory.fromAnnotation(getClass()), null);
        if (savedInstanceState != null) {
            presenter.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_SAVE_KEY));
        }
        super.onCreate(savedInstanceState);
        // This cast is unchecked, so a subclass must itself implement V.
        presenter.attachView((V) this);
        // This runs after attachView, so the presenter is attached by the time initView2 starts.
        initView2(savedInstanceState);
    }

    @Override
    public P getPresenter() {
        // Null until onCreate has built the delegate.
        return presenter == null ? null : presenter.getPresenter();
    }

    @Override
    public void complete() {
    }

    @Override
    public void onError2(String msg) {
    }

    public void showLoadingView() {
        // Created and added to android.R.id.content only once; later calls reuse the same view and
        // call start again on every show.
        if (loadingView == null) {
            loadingView = new LoadingView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView);
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    public void hideLoadingView() {
        // Does nothing if the loading view was never shown.
        if (loadingView != null) {
            loadingView.stop();
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showLoadDialog(String msg) {
        dialog = DialogUtil.createLoadDialog(this, msg);
    }

    public void dismissLoadDialog() {
        DialogUtil.dismissDialog(dialog);
    }

    /**
     * 网络错误页盖在内容上，点击由 retryListener 重试
     */
    public void showNetWorkErrorView(View.OnClickListener retryListener) {
        if (netWorkErrorView == null) {
            netWorkErrorView = new NetWorkErrorView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(netWorkErrorView);
        }
        // The listener is replaced on each call, so only the latest retry handler runs.
        netWorkErrorView.setOnClickListener(retryListener);
        netWorkErrorView.setVisibility(View.VISIBLE);
    }

    public void hideNetWorkErrorView() {
        if (netWorkErrorView != null) {
            netWorkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            // Stored under PRESENTER_SAVE_KEY, the same key onCreate reads back; getBundle yields
            // null when that key is absent.
            outState.putBundle(PRESENTER_SAVE_KEY, presenter.onSaveInstanceState());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
