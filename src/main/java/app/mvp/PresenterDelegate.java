/*
 * Owns one presenter for an activity, fragment or dialog and drives it through the host's
 * lifecycle. The presenter is created lazily from the factory, attached once with the variant
 * matching whichever lifecycle provider was given, and detached and dropped on destroy; saved
 * state travels in a nested bundle under presenter_key.
 */
package app.mvp;

import android.content.Context;
import android.os.Bundle;

import app.mvp2.CompletionListener;
import app.mvp2.MvpDelegate;

import com.trello.rxlifecycle4.LifecycleProvider;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;

/**
 * presenterde动作
 */
public class PresenterDelegate<V extends CompletionListener, P extends MvpDelegate<V>> implements PresenterHost<V, P> {
    public P mPresenter;
    public Context mContext;
    public LifecycleProvider<ActivityEvent> mActivityEventProvider;
    public LifecycleProvider<FragmentEvent> mFragmentEventProvider;
    public PresenterFactory<V, P> presenterFactory;

    public Bundle mBundle;
    /**
     * Guards against attaching twice and against detaching a presenter that was never attached.
     */
    public boolean attached;

    public PresenterDelegate(Context context, PresenterFactory<V, P> presenterFactory, LifecycleProvider<ActivityEvent> activityEventProvider) {
        this.presenterFactory = presenterFactory;
        this.mContext = context;
        this.mActivityEventProvider = activityEventProvider;
    }

    /**
     * Fragment variant, told apart from the activity constructor only by parameter order.
     */
    public PresenterDelegate(PresenterFactory<V, P> presenterFactory, Context context, LifecycleProvider<FragmentEvent> fragmentEventProvider) {
        this.presenterFactory = presenterFactory;
        this.mContext = context;
        this.mFragmentEventProvider = fragmentEventProvider;
    }

    public final void detachViewIfAttached() {
        if (mPresenter != null) {
            if (attached) {
                mPresenter.detachView();
                attached = false;
            }
        }
    }

    public P getPresenter() {
        if (presenterFactory != null && mPresenter == null) {
            mPresenter = presenterFactory.create();
            // Restores only if onRestoreInstanceState ran before this first creation and its
            // bundle holds presenter_key, as one from onSaveInstanceState does.
            mPresenter.onCreatePresenter(mBundle == null ? null : mBundle.getBundle("presenter_key"));
        }
        return mPresenter;
    }

    public void attachView(V view) {
        getPresenter();
        if (mPresenter != null && !attached) {
            if (mActivityEventProvider != null) {
                mPresenter.attachViewActivity(view, mContext, mActivityEventProvider);
            } else if (mFragmentEventProvider != null) {
                mPresenter.attachViewFragment(view, mContext, mFragmentEventProvider);
            } else {
                // With neither lifecycle provider set, the host is treated as a dialog.
                mPresenter.attachViewDialog(view, mContext);
            }
            attached = true;
        }
    }

    public void onDestroy() {
        if (mPresenter != null) {
            detachViewIfAttached();
            mPresenter.onDestroyPresenter();
            // Clearing it lets a later getPresenter build a fresh presenter.
            mPresenter = null;
        }
    }

    public void onDestroyView() {
        if (mPresenter != null) {
            detachViewIfAttached();
            // Called before onDestroyPresenter, so the presenter sees the view teardown first.
            mPresenter.onDestroyViewPresenter();
            mPresenter.onDestroyPresenter();
            mPresenter = null;
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mBundle = savedInstanceState;
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // May create a presenter here if none exists yet, so the saved bundle carries
        // presenter_key whenever a factory is set.
        getPresenter();
        if (mPresenter != null) {
            Bundle presenterState = new Bundle();
            mPresenter.onSaveInstanceState(presenterState);
            bundle.putBundle("presenter_key", presenterState);
        }
        return bundle;
    }
}
