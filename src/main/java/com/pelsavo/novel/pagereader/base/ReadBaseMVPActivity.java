/*
 * Reader-screen base built on BaseActivity that adds an MvpDelegate presenter, set in processLogic
 * and detached in onDestroy. It wraps activity start and finish with slide transitions, loads the
 * menu slide animations once, and watches the system brightness settings through a content
 * observer whose registration is tracked by isRegistered. Leaving the reader first offers a
 * recommendation dialog, then either finishes when the book is on the shelf or shows an
 * add-to-shelf prompt. It also holds book details for statistics, the share dialog, the loading
 * dialog and a first-use guide shown at most once.
 */
package com.pelsavo.novel.pagereader.base;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.mvp2.MvpDelegate;
import app.reader.ui.BrightnessObserver;
import app.reader.ui.SettingsDismissListener;
import app.reader.ui.ShareButtonListener;
import app.reader.ui.BookCloseDismissListener;
import app.reader.ui.AddShelfClickCallback;
import app.book.BookShelfHelper;
import app.core2.SystemInfoStore;
import app.core2.EventReporter;
import app.core2.RecommendDialogManager;
import app.util.dialog.DialogUtil;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.book.RirstReadView;
import com.pelsavo.novel.customview.common.ButtomTipsView;
import com.pelsavo.novel.customview.common.NewShareView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.pagereader.view.ReadSettingDialog;

public abstract class ReadBaseMVPActivity<T extends MvpDelegate> extends BaseActivity {

    public abstract void gotoEvent(int id);

    public Animation mTopInAnim, mTopOutAnim;
    public Animation mBottomInAnim, mBottomOutAnim;
    public T mPresenter;
    public Dialog dialog;
    public ReadSettingDialog mSettingDialog;

    /**
     * mPresenter stays null until this runs; a subclass that overrides processLogic must call
     * super, or the presenter is never set and onDestroy skips detachView.
     */
    @Override
    public void processLogic() {
        attachView(bindPresenter());
    }

    /**
     * 初始化与当前View绑定的MvpPresenter
     */

    public abstract T bindPresenter();

    private void attachView(T presenter) {
        mPresenter = presenter;
    }


    public void dimissLoadDialog() {
        DialogUtil.dismissDialog(dialog);
    }


    /**
     * 分享点击方法
     */
    public void share() {
        // The share view is shown inside a bottom dialog, and its button listener receives that
        // dialog; the stats event carries bookid, which is empty until setBookid is called.
        NewShareView view = new NewShareView(this);
        ButtomDialogView buttomDialogView = new ButtomDialogView(this, view);
        buttomDialogView.show();
        view.visiableButtomLay();
        view.setShareButtonClick(new ShareButtonListener(this, buttomDialogView));
        EventReporter.startEventTask(14, bookid);// 分享统计
    }


    //书架逻辑
    public final void closeActivity(CollBookBean collBookBean) {
        // Books already on the shelf leave at once through onFinish and then finish; others get an
        // add-to-shelf prompt whose callback receives the dialog and the book.
        if (BookShelfHelper.isOnShelf(collBookBean.get_id())) {
            onFinish();
            finish();//根据是否在书架显示
        } else {
            ButtomTipsView view = new ButtomTipsView(this);
            ButtomDialogView addbook = new ButtomDialogView(this, view);
            // No window is shown on an activity that is already finishing, but the callback is
            // still attached to the view.
            if (!this.isFinishing()) {
                addbook.show();
            }
            view.setOnItemClickCallBack(new AddShelfClickCallback(this, addbook, collBookBean));
        }
    }

    /**
     * 退出阅读页：未弹出推荐弹窗时直接走书架逻辑
     */
    public void finishMy(CollBookBean collBookBean, int chapterPos, String source) {
        // A false return from showOutRead means no recommendation dialog was shown, so the shelf
        // logic runs now; the chapter is passed 1-based, for example chapterPos 0 becomes "1".
        if (!RecommendDialogManager.getInstance().showOutRead(this,
                new BookCloseDismissListener(this, collBookBean), collBookBean.get_id(), "" + (chapterPos + 1), source)) {
            closeActivity(collBookBean);
        }
    }

    /**
     * Hook run just before finish when the book is already on the shelf; empty by default.
     */
    public void onFinish() {

    }

    public final Uri BRIGHTNESS_MODE_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    public final Uri BRIGHTNESS_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * This setting has no public constant, so it is addressed by its raw key.
     */
    public final Uri BRIGHTNESS_ADJ_URI = Settings.System.getUriFor("screen_auto_brightness_adj");

    /**
     * The Handler is created along with the activity, so observer callbacks are posted to the
     * thread that constructed it.
     */
    public ContentObserver mBrightObserver = new BrightnessObserver(this, new Handler());

    /**
     * Tracks whether mBrightObserver is registered, so register and unregister calls can be
     * repeated without a double registration.
     */
    public boolean isRegistered = false;


    public void registerBrightObserver() {
        try {
            // Unregistering first keeps the registration single even if the flag is out of step;
            // any failure is swallowed and leaves isRegistered false unless all three
            // registrations succeeded.
            if (mBrightObserver != null && !isRegistered) {
                ContentResolver mResolver = getContentResolver();
                mResolver.unregisterContentObserver(mBrightObserver);
                mResolver.registerContentObserver(BRIGHTNESS_MODE_URI,
                        false, mBrightObserver);
                mResolver.registerContentObserver(BRIGHTNESS_URI,
                        false, mBrightObserver);
                mResolver.registerContentObserver(BRIGHTNESS_ADJ_URI,
                        false, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable th) {

        }
    }

    public void unregisterBrightObserver() {
        try {
            // Does nothing when the observer is not registered; errors are swallowed.
            if (mBrightObserver != null && isRegistered) {
                ContentResolver mResolver = getContentResolver();
                mResolver.unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable th) {

        }
    }

    /**
     * 初始化阅读页面动画
     */
    public void initMenuAnim() {
        // The animations are loaded once; later calls return early.
        if (mTopInAnim != null) return;

        //初始化头、底部进出动画
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        // The out animations are forced to 200 ms, whatever the resources specify.
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (getParent() != null) {
            getParent().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (getParent() != null) {
            getParent().overridePendingTransition(R.anim.slide_in_left, R.anim.out_right);
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.out_right);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same forward slide as startActivity(Intent).
        super.startActivityForResult(intent, requestCode);
        if (getParent() != null) {
            getParent().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * 弹窗的展示
     */
    public void showLoadDialog(String msg) {
        // The new dialog replaces the reference in dialog, which dimissLoadDialog later dismisses.
        dialog = DialogUtil.createLoadDialog(this, msg);
        dialog.setOnDismissListener(new SettingsDismissListener(this));
    }

    /**
     * 统计需要的信息
     */
    public String bookid = "", title1 = "", des1 = "", chapter = "", progress = "";

    /**
     * 统计需要的信息
     */
    public void setBookid(String bookid, String title, String description, String chapter, String progress) {
        // The fields start as empty strings, so stats calls made before this see "" rather than
        // null.
        this.bookid = bookid;
        this.title1 = title;
        this.des1 = description;
        this.chapter = chapter;
        this.progress = progress;
    }


    @Override
    public void onDestroy() {
        // The presenter detaches after the base class has unbound views, disposed subscriptions
        // and released the wake lock.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void showfirst(DialogInterface.OnDismissListener listener) {
        // Only a stored value of -1 shows the guide, and 1 is written before showing, so it
        // appears once even if the dialog never closes normally; the listener is attached only
        // when the guide is shown, so callers get no dismiss callback otherwise.
        int firstuse = SystemInfoStore.getInstance().getIntValue("readfirst");//1 为使用过
        if (firstuse == -1) {
            SystemInfoStore.getInstance().putInt("readfirst", 1);
            RirstReadView rirstReadView = new RirstReadView(this);
            ButtomDialogView dialogView = new ButtomDialogView(this, rirstReadView);
            dialogView.show();
            rirstReadView.setButtomDialogView(dialogView);
            dialogView.setOnDismissListener(listener);
        }
    }

}
