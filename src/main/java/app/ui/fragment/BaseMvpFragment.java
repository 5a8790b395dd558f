/*
 * Base fragment that wraps each subclass layout in a shared frame, which can also hold a loading
 * view and a network-error view, and drives a presenter through PresenterDelegate. onCreateView
 * builds the root once and reuses it on later calls. onViewCreated runs lazy loading if the
 * fragment is already visible, creates the presenter, restores its state and attaches this
 * fragment as its view, then calls initData, ButterKnife binding and init in that order.
 * setUserVisibleHint handles later visibility changes, and onSaveInstanceState stores the
 * presenter state under a fixed key.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.BaseFragment;
import app.mvp.ClassPresenterFactory;
import app.mvp.PresenterDelegate;
import app.mvp.PresenterHost;
import app.mvp2.CompletionListener;
import app.mvp2.MvpDelegate;
import app.util.dialog.DialogUtil;
import app.nav.ScreenHelper;

import com.adnovel.jisu.R;
import com.privalix.baseapplib.baseview.LoadingView;
import com.pelsavo.novel.customview.book.NetWorkErrorView;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

/**
 * Base for fragments using a {@link MvpDelegate}.
 *
 * @param <V> view type
 * @param <P> presenter type
 */
public abstract class BaseMvpFragment<V extends CompletionListener, P extends MvpDelegate<V>> extends BaseFragment implements
        PresenterHost<V, P>, CompletionListener {

    /**
     * True until lazyLoad runs; cleared by whichever of onViewCreated or setUserVisibleHint first
     * sees the fragment visible, and set back to true by resetFlags in onDestroy.
     */
    public boolean isFirstLoad = true;
    public boolean canLoad = true;
    /**
     * Last visibility passed to onVisibleChanged, so a hide is reported only after a show.
     */
    public boolean isVisibleToUser;
    /**
     * Makes sure showNetWorkErrorView creates and adds the error view only once.
     */
    public boolean hasNetWorkErrorView = false;

    /**
     * Kept across view destruction, so later onCreateView calls return this same tree instead of
     * inflating again.
     */
    public View rootView;
    public NetWorkErrorView netWorkErrorView;
    public Activity mActivity;
    public LayoutInflater inflater;

    public LoadingView loadingView;
    public FrameLayout contentLayout;
    /**
     * Set by showProgressDialog; a second call replaces the reference, so dismissProgressDialog
     * can only close the latest dialog.
     */
    public Dialog dialog;

    public Context mContext;

    /**
     * A new delegate is made on each onViewCreated; null before the first one, which getPresenter
     * allows for.
     */
    public PresenterDelegate<V, P> presenter;
    public Unbinder unbinder;

    public boolean hasLoadedData = false;

    @Override
    public void onAttach(Context context) {
        // The cast assumes the fragment is attached to an Activity context.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the host activity to portrait whenever this fragment is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root may still be attached to its old parent; it must be removed first, or
        // adding it to the new container throws IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflates the shared frame, then the subclass layout from getLayoutId into
            // base_fragment_content_layout, where the loading and error views are also added
            // later.
            rootView = inflater.inflate(R.layout.fragment_base_layout, container, false);
            contentLayout = rootView.findViewById(R.id.base_fragment_content_layout);
            View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), contentLayout, false);
            contentLayout.addView(contentView);
            mActivity = getActivity();
            mContext = mActivity;
            this.inflater = inflater;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //判断Fragment 是否可见
        if (getUserVisibleHint()) {
            //需要加载
            if (isFirstLoad) {
                // lazyLoad and onVisibleChanged run here before the presenter is created and
                // before ButterKnife binding, so on a first creation getPresenter returns null and
                // bound fields are still unset inside them.
                lazyLoad();
                isFirstLoad = false;
            }
            onVisibleChanged(true);
            isVisibleToUser = true;
        }
        super.onViewCreated(view, savedInstanceState);
        // The presenter factory comes from the concrete subclass's class.
        presenter = new PresenterDelegate<>(ClassPresenterFactory.fromAnnotation(getClass()), getActivity(), this);
        if (savedInstanceState != null) {
            // Restores the state that onSaveInstanceState stored under PRESENTER_SAVE_KEY, before
            // the view is attached.
            Bundle presenterSavedState = savedInstanceState.getBundle(PRESENTER_SAVE_KEY);
            presenter.onRestoreInstanceState(presenterSavedState);
        }
        // Unchecked cast: the subclass must implement V.
        presenter.attachView((V) this);

        // initData runs before binding, so bound views are available only from init onward.
        initData(savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //不能漏掉这一行，不可见时，也要承载这个状态
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; with no root yet only the hint is stored, and
        // onViewCreated reads getUserVisibleHint later to catch up.
        if (rootView == null) {
            return;
        }
        // Example: the first true hint runs lazyLoad and clears isFirstLoad; a later true hint
        // skips lazyLoad but still calls onVisibleChanged(true).
        if (isFirstLoad && isVisibleToUser) {
            lazyLoad();
            isFirstLoad = false;
        }
        //对用户可见时
        if (isVisibleToUser) {
            //可见
            this.isVisibleToUser = true;
            // Called on every true hint, even when already visible, so repeated true hints are
            // each reported.
            onVisibleChanged(isVisibleToUser);
        } else {
            //不可见时
            if (this.isVisibleToUser) {
                //由可见变为不可见
                this.isVisibleToUser = false;
                onVisibleChanged(false);
            }
        }
    }

    /**
     * 首次对用户可见时调用一次
     */
    public void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with request code 4369 or 8738 and a true status extra reach
        // onActivityResultOk; a null Intent returns early.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4369:
                    if (data == null)
                        return;
                    boolean isPublish = data.getBooleanExtra("status", false);
                    if (isPublish) {
                        onActivityResultOk();
                    }
                    break;
                case 8738:

                    if (data == null)
                        return;
                    boolean isBookComment = data.getBooleanExtra("status", false);
                    if (isBookComment) {
                        onActivityResultOk();
                    }
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Hook for subclasses, called from onActivityResult; empty here.
     */
    public void onActivityResultOk() {

    }

    //获取contentView
    @LayoutRes
    public abstract int getLayoutId();

    //初始化
    public abstract void init();

    //视图创建后、init 之前调用
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void complete() {
    }

    public void showProgressDialog(String msg) {
        dialog = DialogUtil.showLoadingDialog(getContext(), msg);
    }

    public void dismissProgressDialog() {
        DialogUtil.dismissDialog(dialog);
    }

    public void showLoading() {
        try {
            // The loading view is made once and added over the content; if contentLayout is still
            // null, loadingView stays null and the NullPointerException below is caught and
            // printed.
            if (contentLayout != null && loadingView == null) {
                loadingView = new LoadingView(getContext());
                contentLayout.addView(loadingView);
            }
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            if (loadingView != null) {
                loadingView.stop();
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNetWorkErrorView() {
        // Must run after onCreateView: contentLayout is used without a null check, and later calls
        // only make the existing error view visible again.
        if (!hasNetWorkErrorView) {
            hasNetWorkErrorView = true;
            netWorkErrorView = new NetWorkErrorView(getContext());
            contentLayout.addView(netWorkErrorView);
        }
        netWorkErrorView.setVisibility(View.VISIBLE);
    }

    public void hideNetWorkErrorView() {
        if (netWorkErrorView != null) {
            netWorkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError2(String message) {

    }

    /**
     * 对用户的可见性变化时调用
     */
    public void onVisibleChanged(boolean isVisible) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            // The delegate reference stays set here; the next onViewCreated replaces it with a new
            // one.
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
        // Unbinding happens in onDestroy rather than onDestroyView, matching the rootView that is
        // kept and reused between the two.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // After the reset, the same fragment instance lazy-loads again the next time its view is
        // created while visible.
        resetFlags();
    }

    /**
     * Restores the visibility flags to their initial values; final, so subclasses cannot change
     * this reset.
     */
    public final void resetFlags() {
        isFirstLoad = true;
        canLoad = true;
        isVisibleToUser = false;
    }

    @Override
    public void onDetach() {
        // Clears the activity reference so a detached fragment no longer holds its activity.
        mActivity = null;
        super.onDetach();
    }

    @Override
    public P getPresenter() {
       // Null until the first onViewCreated creates the delegate.
       return presenter == null ? null : presenter.getPresenter();
    }


    /**
     * Key under which onSaveInstanceState stores, and onViewCreated reads, the presenter state
     * bundle.
     */
    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            Bundle bundle = presenter.onSaveInstanceState();
            outState.putBundle(PRESENTER_SAVE_KEY, bundle);
        }
        // onSaveState runs after the presenter bundle is stored, so subclasses add their own
        // entries to the same outState.
        onSaveState(outState);
    }

    public void onSaveState(Bundle outState) {

    }

    public void applyStatusBarPadding() {
        // Top padding is the notch height plus 8dp in pixels, e.g. a 24px notch plus 8dp
        // converting to 24px gives 48px; left, right and bottom padding become 0, and rootView
        // must already exist.
        int topPadding = ScreenHelper.getNotchHeight(getActivity()) + ScreenUtils.dpToPx(8);
        rootView.setPadding(0, topPadding, 0, 0);
    }

}
