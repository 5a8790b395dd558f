/*
 * Runs the book reading screen. It takes the book record from saved state or the launch intent, or
 * from the local repository when that copy has a later last-read time, then builds a PageLoader
 * from the PageView and loads the chapter list from the local cache or through the presenter. The
 * page-flip loader and a ScrollPageFragment share reading state: showtag marks which one is active
 * (1 page flip, 2 scrolling), and saveReadRecord copies the fragment's position back before it
 * persists. Presenter callbacks such as showAdvertisement, showTaskItems and showCoupon set ad,
 * lock and reward state on the loader and the ReadTimer singleton. EventBus ChapterInfo events
 * drive mode switches, progress-bar updates and reward videos, and lifecycle hooks start and stop
 * the timer, manage receivers and release ad slots.
 */
package com.pelsavo.novel.ui.book;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import ad.download.DebugLog;
import app.bean.collection.CollBookWrapper;
import app.bean.download.ChapterInfo;
import app.bean.download.DownloadState;
import app.bean.tab.EmptyBeanB;
import app.book.listeners.AdPreloadThread;
import app.book.listeners.AdShowDelayThread;
import app.book.listeners.BatteryTimeReceiver;
import app.book.listeners.ExitDialogListener;
import app.book.listeners.FillAnimDismissListener;
import app.book.listeners.HomeKeyMonitor;
import app.book.listeners.ReadAdEventCallback;
import app.book.listeners.ReadAdListener;
import app.book.listeners.ReadBannerAdListener;
import app.book.listeners.ReadButtomListener;
import app.book.listeners.ReadChapterListCallback;
import app.book.listeners.ReadDismissListener;
import app.book.listeners.ReadHandler;
import app.book.listeners.ReadPageChangeListener;
import app.book.listeners.ReadRetryClickListener;
import app.book.listeners.ReadRewardCallback;
import app.book.listeners.ReadTouchListener;
import app.book.listeners.RewardAdCallback;
import app.novel.reader.view.ReadTaskView;
import app.novel.reader.view.ReaderContract;
import ad.loader2.AdPositionUtil;
import ad.loader2.AdViewUtil;
import app.book.BookConverter;
import app.book.BookShelfHelper;
import app.book.ReadProgress;
import app.book.RebuCounter;
import app.book.TextPaintUtils;
import app.core2.ApiRequests;
import app.core2.DeviceInfo;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.nav.JumpRouter;
import app.nav.NumberFormatUtils;
import app.nav.ScreenHelper;
import app.popup.window.PopupManager;
import app.timing.ReadTimer;
import app.timing.TimeUtils;

import com.privalix.baseapplib.BaseApplication;
import com.privalix.baseapplib.baseview.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.AdvertisementName;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.ReadRedenvelopesBean;
import com.pelsavo.novel.bean.book.RedevPostConfig;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.customview.book.NetWorkErrorView;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;
import com.pelsavo.novel.customview.book.read.NoAdBtnView;
import com.pelsavo.novel.customview.book.read.ReadBannerDeafaultView;
import com.pelsavo.novel.customview.book.read.ReadButtomView;
import com.pelsavo.novel.customview.book.read.ReadCataView;
import com.pelsavo.novel.customview.book.read.ReadHeadLockView;
import com.pelsavo.novel.customview.dialog.ComNoAdSuccessDialog;
import com.pelsavo.novel.customview.dialog.FillAnimHbDialog;
import com.pelsavo.novel.customview.dialog.GetGoldDialog;
import com.pelsavo.novel.customview.dialog.ReadGuideDialog;
import com.pelsavo.novel.customview.dialog.RedEnvelopesShowDialog;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.pagereader.animation.ScrollPageAnim;
import com.pelsavo.novel.pagereader.base.ReadBaseMVPActivity;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.BrightnessUtils;
import com.pelsavo.novel.pagereader.utils.LogUtils;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.RxUtils;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.utils.SystemBarUtils;
import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.PageView;
import com.pelsavo.novel.pagereader.view.ReadSettingDialog;
import com.pelsavo.novel.precenter.book.ReadPresenter;
import com.pelsavo.novel.service.DownBookSercive;
import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ReadTaskView, so the presenter returned by bindPresenter reports its results through
 * the show* callbacks below. It is also the click listener for the download, share and remove-ad
 * views wired in initClick.
 */
public class ReadActivity extends ReadBaseMVPActivity<ReaderContract> implements ReadTaskView, View.OnClickListener {
    /**
     * Native ad view delivered for the slot requested in loadNativeAd. loadNativeAd detaches and
     * clears it before each request, and addAdView inserts it into frameLayout only when the
     * loader marks the next page as an ad.
     */
    public View adView;
    public BookConfig bookConfig;
    public ReadBannerDeafaultView bannerView;
    public GetGoldDialog goldDialog;
    public ReadGuideDialog guideDialog;
    /**
     * Set together with pendingContent only by the type-14 branch of chanPageEvent, just before
     * showVideoAd(18) is requested.
     */
    public String pendingTitle;
    public FrameLayout bannerLay;// 底部广告布局
    public String pendingContent;
    /**
     * Overlay that addAdView sizes and fills with the native ad page. hideFrameLayout and
     * hideScrollFragment hide it, and switching to scroll mode empties it.
     */
    public RelativeLayout frameLayout;
    /**
     * Container that showRetry clears and refills with a fresh NetWorkErrorView.
     */
    public RelativeLayout frameLayout2;
    public LoadingView loadingView;
    public AppBarLayout mAblTopMenu;
    public CollBookBean mCollBook;
    public DrawerLayout mDlSlide;
    public PageLoader mPageLoader;
    public PageView mPvPage;
    public TextView mTvLixianRead;
    public TextView mTvPageTip;
    public TextView moreTv;
    public NoAdBtnView noAdBtnView;
    public TextView noAdvTv;
    public ReadButtomView readButtomView;
    public ReadCataView readCataView;
    public ReadHeadLockView readHeadLockView;
    /**
     * Wall-clock milliseconds recorded at each onPause.
     */
    public long time;
    public TextView timeTv;
    public View tttview;
    public String bookId; // 当前阅读的ID
    public ScrollPageFragment sfragment;
    public int adCounter = 0;
    public boolean isSwitchingNoAd = false;
    /**
     * Minutes of premium reading required, parsed from bookConfig.getTasktime() in initData.
     * updateReadProgress compares elapsed premium time against it, and showTaskItems turns on
     * ReadTimer time sync when it is positive.
     */
    public int taskTimeMinutes = 0;
    public boolean hasAdvertisement = false;// 是否获取到广告配置
    /**
     * ReadHandler bound to this activity. Message 3 is posted with a 4000 ms delay when a gold
     * dialog is already on screen, message 2 comes from showEmptyState, and onDestroy removes
     * messages 1 and 2.
     */
    public Handler mHandler = new ReadHandler(this);
    /**
     * Filled from AdvertisementName.getNo_ad_long() in showAdvertisement; showTasksDone shows it
     * in the success dialog.
     */
    public int noAdMinutes = 0;// 去广告时间
    /**
     * Bonus gold from bookConfig. showTaskItems adds it to the first unfinished task's reward
     * label, and hideLoading empties it after showing it once.
     */
    public String taskGold = "";
    public boolean isClick = false;
    public int adType = 1;
    /**
     * Recomputed by computeAdWidth on each native ad request; addAdView converts it to pixels for
     * the ad view width.
     */
    public int adWidthDp = 0; // 广告宽度 dp
    public int adCntert = 0;
    /**
     * Label set in showAdvertisement: one text for page-turn insertion, another for time-based
     * insertion, and two distinct closed labels for the two ways ads end up off.
     */
    public String adStatusText = "未获取配置";
    /**
     * Zero-based chapter position. Every server request and event report sends chapterIndex + 1,
     * so chapter position 0 goes out as "1".
     */
    public int chapterIndex = 0; // 阅读进度
    /**
     * loadNativeAd clears it when a request starts, so later calls return early until it is true
     * again. Within this class it is restored only on the branch where mPageLoader is null.
     */
    public boolean isNativeAdLoading = true;  // 为 true 时才允许加载原生广告
    public int lastChapterIndex = -1;
    public int videoAdMode = 1; // 1 表示看视频，2 表示直接下载
    public int showtag = 1;//类型 1 翻页模式，2 滑页模式
    /**
     * Chapter list shared with the listener classes through getChapterList. Both processLogic's
     * cache path and showBookChapters replace it wholesale, and scrollToChapter indexes it by
     * position.
     */
    public List<BookChapterBean> chapterList = new ArrayList<>();
    /**
     * Set true by showEmptyState and showRetry; setPageReady lets helper classes change it.
     */
    public boolean isPageReady = true;
    public boolean needJingpinTask = false; // 是否需要上报精品阅读任务
    public int tj_start = 0;// 推广开关
    /**
     * Lock threshold from the server. It is also cached per book in SystemInfoStore under bookId +
     * "locktaga", so initData can restore it before the ad config arrives; isChapterLocked reads
     * it.
     */
    public int lock_start = 0;// 锁章
    public int open_num = 0;
    /**
     * True only when showAdvertisement finds ads on and the no-ad time already past;
     * showNoAdSuccessDialog clears it.
     */
    public boolean hasAdEnabled = false;
    public ArrayList<ReadTaskItemBean> readTasks = new ArrayList<>();
    /**
     * Seconds, always stored as the saved minute count times 60.
     */
    public int newPeopleTimeSec = 0;//新人福利任务时间
    /**
     * Seconds, from the first unfinished task's target_time times 60.
     */
    public int taskTargetTime = 0;//任务达标时间
    public String taskTotalGold = "0";//已完成任务的金币总数
    public String taskRewardGold = "";// 任务可领取金币
    public String jingpinRewardGold = "";// 精品可领取金币
    public String goldDialogText = "";
    public int goldDialogType = 1;
    public int clickCounter = 0;
    public int adClickCount = 0;
    public String readFromSource = "other";//阅读开始来源home,sys_btn,other
    public int resumeState = 1;//阅读状态 1 阅读中 2 离开阅读
    public boolean isFullScreen;
    /**
     * Registered in initWidget for battery changes and time ticks, and unregistered in onDestroy.
     */
    public BroadcastReceiver mReceiver = new BatteryTimeReceiver(this);
    /**
     * Starts at 1. The first startAdPreload call moves it to 2 and nothing resets it.
     */
    public int preloadState = 1;

    /**
     * Launch helper. The book travels as a Parcelable under "extra_coll_book" and the config as a
     * Serializable under "configbean", which are the keys initData and onNewIntent read back.
     */
    public static void startActivity(Context context, CollBookBean collBook, BookConfig bookConfig) {
        context.startActivity(new Intent(context, ReadActivity.class).putExtra("extra_coll_book", collBook)
                .putExtra("configbean", bookConfig));
    }

    public final void hideScrollFragment() {
        // Both mode switches reset ReadTimer's insert counter, so counting restarts from zero
        // after every switch.
        ReadTimer.getInstance().resetInsertCounter();
        frameLayout.setVisibility(View.GONE);
        // Every return to page-flip mode asks for a new native ad, subject to the guards inside
        // loadNativeAd.
        loadNativeAd();

        if (sfragment.isAdded()) {
            // Only when scroll mode was active is the fragment's chapter and start page copied
            // into the loader's book. The loader then jumps to the chapter before the page, so the
            // page index is applied after the target chapter is set.
            if (showtag == 2) {
                // 从滑动模式切换回翻页模式
                mPageLoader.getCollBook().setPageposi(sfragment.startPosition);
                mPageLoader.getCollBook().setRead_chapter(sfragment.getCurrentChapterPosition());

                mPageLoader.skipToChapter(sfragment.getCurrentChapterPosition());
                mPageLoader.skipToPage(sfragment.startPosition);
            }

            // commitAllowingStateLoss lets the hide go through even after state has been saved, at
            // the price of the transaction not surviving a later restore.
            getSupportFragmentManager().beginTransaction()
                    .hide(sfragment)
                    .commitAllowingStateLoss();
        }
        // showtag becomes 1 even if the fragment was never added.
        showtag = 1;
    }

    public final void hideSystemBars() {
        // The status bar is always hidden; the navigation bar is hidden only when isFullScreen is
        // true.
        SystemBarUtils.hideStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.hideStableNavBar(this);
        }
    }

    public final void updateBottomMargin() {
        // Reads the setting directly instead of isFullScreen. In full screen the bottom menu is
        // lifted by the navigation bar height; otherwise its bottom margin returns to 0.
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) readButtomView.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            readButtomView.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) readButtomView.getLayoutParams();
            params.bottomMargin = 0;
            readButtomView.setLayoutParams(params);
        }
    }

    public boolean isTopMenuVisible() {
        return mAblTopMenu.getVisibility() == View.VISIBLE;
    }

    public final void loadBannerAd() {
        // The banner is requested only when slot 15 is available, the remote ad_read_down switch
        // is 1 and the loader exists.
        if (!AdPositionUtil.isAdAvailable(15)) {
            return;
        }
        if (SystemInfoStore.getInstance().getAd_read_down() == 1) {
            if (mPageLoader == null) {
                return;
            }
            HashMap<String, String> params = BaseRequestParams.getParams(null);
            // Width is the screen's short side in dp and height a sixth of it, e.g. 360 dp wide
            // gives 360 / 6 = 60 dp with integer division, matching the container height set in
            // initOneWidget. Colours come from the current page style.
            int dpWidth = ScreenUtils.pxToDp((int) ScreenHelper.getInstance(this).screenShortSide);
            int dpHeight = dpWidth / 6;
            QqjAdSdk.showBannerAd(new QqjAdConf.Builder().setPosition("15").setAdSize(dpWidth, dpHeight)
                    .setColor(mPageLoader.getPageStyle2().getFontColor(), mPageLoader.getPageStyle2().getOtherColor(),
                            mPageLoader.getPageStyle2().getProssBarColor()).setAppDataMap(params).build(), this,
                    new ReadBannerAdListener(this, "15"));
        }
    }

    public void loadNativeAd() {
        if (!isNativeAdLoading) return;
        // Position 1 is the default native slot; the chapter check below can switch it to 2.
        int type = 1;
        if (!AdPositionUtil.isAdAvailable(1)) return;
        isNativeAdLoading = false;       // 锁定，防止重复
        AdViewUtil.removeFromParent(adView);
        adView = null;
        adType = 1;
        if (mPageLoader != null) {
            // Both native slots are released before asking again, so an ad from a previous request
            // is not kept alongside the new one.
            QqjAdSdk.release("1");
            QqjAdSdk.release("2");

            // Position 2 is used when the next chapter number is a multiple of 5 and chapterIndex
            // is at least mPageLoader.chanpage. With chanpage 3, chapterIndex 4 gives (4+1) % 5 ==
            // 0 and 4 > 2, so type 2; chapterIndex 9 also qualifies, chapterIndex 5 does not.
            if ((chapterIndex + 1) % 5 == 0 && chapterIndex > mPageLoader.chanpage - 1) {
                type = 2;
            }

            HashMap<String, String> params = BaseRequestParams.getParams(null);
            // Width is recomputed for each request and height 0 is passed to the builder; the same
            // width later sizes the view in addAdView.
            adWidthDp = computeAdWidth();
            QqjAdConf adConf = new QqjAdConf.Builder().setPosition("" + type).setAdSize(adWidthDp, 0)
                    .setAppDataMap(params)
                    .build();

            QqjAdSdk.showNativeAd(adConf, this, new ReadAdListener(this, "" + type));
        } else {
            // 阅读页已不存在，等下一次再加载
            isNativeAdLoading = true;
        }
    }

    public void showVideoAdForNoAd() {
        // Remove-ads video uses reward position 3. It is reached from the noAdvTv click and from
        // ChapterInfo type 13.
        showVideoAd(3);
    }

    public final void loadAdvertisement2() {
        if (mPresenter != null) {
            // The presenter answers through showAdvertisement; the chapter is sent 1-based.
            mPresenter.loadAdvertisement(bookId, "" + (chapterIndex + 1));
        }
    }

    public final void loadReadTask() {
        // Tasks are fetched only when the welfare switch is 1 and a user is logged in, and they
        // arrive in showTaskItems. Callers are processLogic, onResume, showResult and ChapterInfo
        // type 7.
        if (SystemInfoStore.getInstance().getWelf_sw() == 1 && UserSession.getInstance().isLogin()) {
            if (mPresenter != null) {
                mPresenter.getReadTask();
            }
        }
    }

    public final void updateReadProgress() {
        if (mPageLoader != null) {
            // The same percent from ReadTimer goes to the loader and, in scroll mode, to the
            // fragment, so both views show matching progress.
            mPageLoader.setGoldProgress(ReadTimer.getInstance().getProgressPercent(taskTargetTime, newPeopleTimeSec));
            // needJingpinTask is cleared before the login check, so the premium task is posted at
            // most once and a logged-out reader never posts it later. With taskTimeMinutes 10 the
            // post happens once getJingpinTime() / 60 reaches 10.
            if (ReadTimer.getJingpinTime() / 60L >= taskTimeMinutes && needJingpinTask) {
                needJingpinTask = false;
                if (mPresenter != null && UserSession.getInstance().isLogin()) {
                    mPresenter.postJingpinReadTask("12");
                }
            }
            if (showtag == 2) {
                sfragment.setGoldProgress(ReadTimer.getInstance().getProgressPercent(taskTargetTime, newPeopleTimeSec));
            }
        }
    }

    public final void saveReadRecord() {
        if (mPageLoader != null) {
            // In scroll mode the fragment holds the real position, so its chapter, start page,
            // page label and percent are copied into mCollBook and the loader's book before
            // saveRecord runs.
            if (showtag == 2) {
                mCollBook.setRead_chapter(sfragment.getCurrentChapterPosition());
                mCollBook.setPageposi(sfragment.getStartPageIndex());
                mPageLoader.setmCurChapterPos(sfragment.getCurrentChapterPosition());
                mPageLoader.getCollBook().setPageposi(sfragment.getStartPageIndex());
                // The label is 1-based over the fragment's page count, e.g. start page index 4 in
                // a 20-page chapter is stored as "5/20".
                mPageLoader.getCollBook().setRead_last_chapter_page(sfragment.getStartPageIndex() + 1 + "/" + sfragment.getCurrentPageListSize());
                mPageLoader.getCollBook().setRead_prop(sfragment.getReadProgress() + "%");
            }
            mPageLoader.saveRecord();
            // Local books (type 2) are saved only locally; other books are also sent to the
            // bookshelf API with the read count and chapter position.
            if (mCollBook != null && mCollBook.getBookType() != 2) {
                ApiRequests.updateBookShelf(mPageLoader.getCollBook(), "" + mPageLoader.getReadCount(), null, mPageLoader.getChapterPos());
            }
        }
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    public final void showScrollFragment() {
        ReadTimer.getInstance().resetInsertCounter();

        // Nothing happens, and showtag stays unchanged, unless the page view's current animation
        // is ScrollPageAnim.
        if (mPvPage.getmPageAnim() instanceof ScrollPageAnim) {
            // The first time, the fragment gets the book through its arguments, with read_chapter
            // set to chapterIndex, and replaces the content layout. Later times it is told which
            // chapter and page to load and is simply shown.
            if (!sfragment.isAdded()) {
                Bundle bundle = new Bundle();
                mCollBook.setRead_chapter(chapterIndex);
                bundle.putParcelable("bean", mCollBook);
                sfragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.read_content_layout, sfragment).commitAllowingStateLoss();
            } else {
                sfragment.loadChapter(chapterIndex, mPageLoader.getPagePos());
                getSupportFragmentManager().beginTransaction().show(sfragment).commitAllowingStateLoss();
            }
            showtag = 2;
            // Entering scroll mode empties and hides the page-flip ad overlay and hides the
            // remove-ad button.
            frameLayout.removeAllViews();
            hideFrameLayout();
            noAdBtnView.setVisibility(View.GONE);
        }
    }

    public final void showSystemBars() {
        // Mirror of hideSystemBars: the status bar is always shown, the navigation bar only in
        // full screen.
        SystemBarUtils.showUnStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.showUnStableNavBar(this);
        }
    }

    @Override
    public void showTasksDone() {
        // Reuses the no-ad success dialog with the current noAdMinutes.
        showNoAdSuccessDialog("" + noAdMinutes);
    }

    @Override
    public void showNoTasks() {
        // The gold dialog is created lazily and then reused by showNoTasks, hideLoading and
        // showResult.
        if (goldDialog == null) {
            goldDialog = new GetGoldDialog(this);
        }
        goldDialogType = 1;
        // The loader's gold label is cleared only when the new-reader red envelope is not active,
        // so an active envelope keeps its label.
        if (!ReadTimer.getInstance().isHbEnabled()) {
            mPageLoader.setGoldTxt("");
        }
        // If the dialog is already visible, the amount is held in goldDialogText and handler
        // message 3 is posted 4 s later instead of changing the open dialog; goldDialogType 1
        // marks this as the task reward.
        if (goldDialog.isShowing()) {
            goldDialogText = "" + taskRewardGold;
            mHandler.sendEmptyMessageDelayed(3, 4000L);
        } else {
            goldDialog.shwowMy();
            goldDialog.setPrice("" + taskRewardGold, 1);
        }
        JumpRouter.openH5Page(this, 12, null);
    }

    public void addAdView() {
        // Nothing is attached until both the ad view and the overlay exist and the loader reports
        // that the next page is an ad.
        if (adView != null && frameLayout != null) {
            if (mPageLoader != null && mPageLoader.nextPageIsAd) {
                // Detaching first matters because addView throws for a child that still has a
                // parent; the try/catch also absorbs such failures.
                AdViewUtil.removeFromParent(adView);
                frameLayout.removeAllViews();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Overlay height is the page view height minus 70 dp, e.g. 2000 px at density 3
                // gives 2000 - 210 = 1790 px. The ad is centred at adWidthDp converted to pixels.
                lp.height = mPvPage.mViewHeight - ScreenUtils.dpToPx(70);
                frameLayout.setLayoutParams(lp);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = ScreenUtils.dpToPx(adWidthDp);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                adView.setLayoutParams(layoutParams);
                try {
                    frameLayout.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookDeatialEvent(CollBookWrapper collBookWrapper) {
        // Runs on the main thread. When a wrapper for this bookId is posted, its page and chapter
        // are copied into both copies of the book and the loader jumps to that chapter.
        if (collBookWrapper != null && bookId.equals(collBookWrapper.getCollBookBean().get_id()) && mPageLoader != null) {
            mCollBook.setPageposi(collBookWrapper.getCollBookBean().getPageposi());
            mCollBook.setRead_chapter(collBookWrapper.getCollBookBean().getRead_chapter());
            mPageLoader.getCollBook().setPageposi(collBookWrapper.getCollBookBean().getPageposi());
            mPageLoader.getCollBook().setRead_chapter(collBookWrapper.getCollBookBean().getRead_chapter());
            mPageLoader.skipToChapter(mCollBook.getRead_chapter());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookListenEvent(DownloadState downloadState) {
        // Download progress for this book: state 1 shows the percent with two decimals, state 2
        // the downloaded label, and any other state a failure label. onClick compares this text to
        // the downloaded label to refuse a repeat download.
        if (downloadState != null && bookId.equals(downloadState.getBookId())) {
            if (downloadState.getState() == 1) {
                mTvLixianRead.setText("下载" + NumberFormatUtils.formatTwoDecimals(downloadState.getProgress()) + "%");
            } else if (downloadState.getState() == 2) {
                mTvLixianRead.setText("已下载");
            } else {
                mTvLixianRead.setText("下载失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookRefshUserData(EmptyBeanB emptyBeanB) {
        // Any non-null EmptyBeanB triggers a user info fetch handled by ReadRewardCallback.
        if (emptyBeanB != null) {
            ApiRequests.fetchUserInfo(new ReadRewardCallback(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chanPageEvent(ChapterInfo chapterInfo) {
        // Dispatches by event type. 1 and 2 switch reading mode; 3 toggles the menu; 4 and 16
        // reapply page style to the fragment or loader; 5 and 6 set the bottom progress bar; 7 and
        // 8 reload tasks and ad config; 13 to 15 show reward videos at positions 3, 18 and 19; 17
        // adds the book to the shelf.
        if (chapterInfo != null) {
            if (chapterInfo.getType() == 1) {
                if (mPageLoader != null && frameLayout != null) {
                    // Before entering scroll mode the pending ad page is cancelled and the overlay
                    // hidden.
                    mPageLoader.nextPageIsAd = false;
                    hideFrameLayout();
                }
                showScrollFragment();
            } else if (chapterInfo.getType() == 2) {
                hideScrollFragment();
            } else if (chapterInfo.getType() == 3) {
                toggleMenu(true);
            } else if (chapterInfo.getType() == 4) {
                if (sfragment != null && sfragment.isAdded()) {
                    sfragment.setPageStyle();
                }
            } else if (chapterInfo.getType() == 5) {
                if (readButtomView != null) {
                    // The progress maximum is position minus one, clamped at 0, e.g. 120 gives 119
                    // and 0 gives 0.
                    readButtomView.setMyProssMax(Math.max(0, chapterInfo.getPosition() - 1));
                }
            } else if (chapterInfo.getType() == 6) {
                if (readButtomView != null) {
                    readButtomView.setMyPross(chapterInfo.getPosition());
                }
            } else if (chapterInfo.getType() == 7) {
                loadReadTask();
            } else if (chapterInfo.getType() == 8) {
                loadAdvertisement2();
            } else if (chapterInfo.getType() == 9) {
                hideFrameLayout();
            } else if (chapterInfo.getType() == 10) {
                setHideVirtualKey(getWindow());
            } else if (chapterInfo.getType() == 11) {
                readButtomView.setGoneddTv();
            } else if (chapterInfo.getType() == 12) {
                gotoEvent(7);
            } else if (chapterInfo.getType() == 13) {
                showVideoAdForNoAd();
            } else if (chapterInfo.getType() == 14) {
                // 存储 title 和 content，看完视频后使用
                pendingTitle = chapterInfo.getTitle();
                pendingContent = chapterInfo.getContent();
                showVideoAd(18);
            } else if (chapterInfo.getType() == 15) {
                showVideoAd(19);
            } else if (chapterInfo.getType() == 16) {
                if (mPageLoader != null) {
                    mPageLoader.setPageStyle();
                }
            } else if (chapterInfo.getType() == 17 && BookRepository.getInstance().saveUserBook(mCollBook, 1)) {
                readButtomView.setVisiableAddTv(mCollBook);
            }
        }
    }

    @Override
    public void showEmptyState() {
        hideLoading2();
        // Handler message 2 is posted only while the loader is still in page status 1; the page is
        // marked ready either way.
        if (mPageLoader.getPageStatus() == 1) {
            mHandler.sendEmptyMessage(2);
        }
        isPageReady = true;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public void gotoEvent(int type) {
        // Type 6 opens the book details screen and closes this one. Type 7 opens H5 page 5 with
        // the book id, the 1-based chapter and the current progress. Any other type does nothing.
        if (type == 6) {
            BookDetailsActivity.startA(this, bookId, bookConfig);
            finish();
        } else if (type == 7) {
            HashMap<String, String> map = new HashMap<>();
            map.put("book_id", bookId);
            map.put("chapter_num", "" + (chapterIndex + 1));
            map.put("chapter_progress", "" + ReadProgress.getReadProgress(mPageLoader));
            JumpRouter.openH5Page(this, 5, map);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initClick() {
        // mPageLoader must already exist here; initOneWidget creates it.
        super.initClick();
        readButtomView.setReadButtomCallBack(new ReadButtomListener(this));
        mPageLoader.setOnPageChangeListener(new ReadPageChangeListener(this));
        mPvPage.setTouchListener(new ReadTouchListener(this));
        readCataView.setCataCallback(new ReadChapterListCallback(this));
        mTvLixianRead.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        noAdvTv.setOnClickListener(this);
        readButtomView.setVisiableAddTv(mCollBook);
        if (mSettingDialog != null) {
            // Bars are hidden again each time the settings dialog closes.
            mSettingDialog.setOnDismissListener(dialog -> hideSystemBars());
        }
        mPageLoader.setGoldProgress(0);
        // A stored download task in state 2 shows the downloaded label from the start, which the
        // onClick guard then relies on.
        if (BookRepository.getInstance().getBookDownTask(bookId) != null) {
            int downState = BookRepository.getInstance().getBookDownTask(bookId).getDownState();
            if (downState == 2) {
                mTvLixianRead.setText("已下载");
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //友盟统计过程手动化API（页面）
        UMConfigure.setProcessEvent(true);
        //接收广播
        EventBus.getDefault().register(this);

        // EventBus registration just above is paired with the unregister in onDestroy, and the
        // home-key monitor likewise. The @Subscribe handlers all run on the main thread.
        HomeKeyMonitor.getInstance().register(this);

        if (savedInstanceState != null) {
            mCollBook = savedInstanceState.getParcelable("extra_coll_book");
        }
        // The intent extra is used only when saved state held no book, so a restored activity
        // keeps its saved position.
        if (mCollBook == null) {
            mCollBook = getIntent().getParcelableExtra("extra_coll_book");
        }

        bookConfig = (BookConfig) getIntent().getSerializableExtra("configbean");
        // Without a book the method toasts and stops, leaving bookId null; initWidget also returns
        // early in that case.
        if (mCollBook == null) {
            BaseApplication.getInstance().showToast("书本数据获取失败");
            return;
        }
        CollBookBean localData = BookRepository.getInstance().getCollBook(mCollBook.get_id());
        // A local record with a later last-read time wins over the passed-in copy, and the
        // mismatch is reported as an error event.
        if (localData != null && localData.getLastRead() > mCollBook.getLastRead()) {
            EventReporter.reportError("TEST_本地阅读进度和intent书本对象不一致==localtime1=" + localData.getLastRead() + "===inetnttime2=" + mCollBook.getLastRead());
            mCollBook = localData;
            DebugLog.e("本地阅读进度和intent书本对象不一致");
        }
        PopupManager.init(this);
        // ReadTimer is a singleton, so its book id and envelope status are reset for each book
        // opened.
        ReadTimer.getInstance().setHbStatus(-2);
        ReadTimer.setBookid(mCollBook.get_id());
        chapterIndex = mCollBook.getRead_chapter();
        // 从设置中读取全屏状态
        isFullScreen = ReadSettingManager.getInstance().isFullScreen();
        bookId = mCollBook.get_id();
        // Restores the cached lock threshold so chapter locks apply before showAdvertisement
        // replies.
        lock_start = SystemInfoStore.getInstance().getIntValue(bookId + "locktaga");
        // hideLoading writes 2 to "jingpingmytag" after the premium reward is shown. From then on
        // every later open skips the premium task setup below.
        if (SystemInfoStore.getInstance().getIntValue("jingpingmytag") == 2) {
            return;
        }
        if (bookConfig == null) return;
        String tasktime = bookConfig.getTasktime();
        taskGold = bookConfig.getGold();
        // A missing or non-numeric tasktime leaves taskTimeMinutes at 0 and needJingpinTask false,
        // so no premium task is tracked.
        if (!TextUtils.isEmpty(tasktime)) {
            try {
                taskTimeMinutes = Integer.parseInt(tasktime);
                needJingpinTask = true;   // 需要精品阅读任务
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initOneWidget() {
        super.initOneWidget();
        loadingView.start();
        loadingView.showProgress();

        // The banner container matches loadBannerAd's request: as wide as the screen's short side
        // and a sixth as tall (1080 px gives 180 px), pinned to the bottom.
        if (SystemInfoStore.getInstance().getAd_read_down() == 1 && AdPositionUtil.isAdAvailable(15)) {
            RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            float screenShortSide = ScreenHelper.getInstance(this).screenShortSide;
            bannerLayoutParams.width = (int) screenShortSide;
            bannerLayoutParams.height = (int) (screenShortSide / 6.0F);
            bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            bannerLay.setLayoutParams(bannerLayoutParams);
            addBannerView();
        }
        // The software layer is used only on API levels 11 through 17.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT >= 11) {
            mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The loader created here is needed by initWidget, initClick and processLogic, and the
        // scroll fragment is created once and reused for every switch.
        mPageLoader = mPvPage.getPageLoader(mCollBook);
        mPageLoader.drawPageBg();
        sfragment = new ScrollPageFragment();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // initData leaves mCollBook null when no book was found, and all setup below is then
        // skipped.
        if (mCollBook == null) return;
        // 设置 DrawerLayout
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer is locked closed, so a swipe cannot open it; onBackPressed can still close
        // it.
        mDlSlide.setFocusableInTouchMode(false);
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);
        readButtomView.toggleNightMode();

        // 监听电量和时间变化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // The receiver stays registered until onDestroy.
        registerReceiver(mReceiver, intentFilter);

        BrightnessUtils.setDefaultBrightness(this);

        readButtomView.setmCollBook(mCollBook);
        // Posting to the page view hides the bars only after the view is attached.
        mPvPage.post(() -> {
            hideSystemBars();
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
        updateBottomMargin();

        // 设置标题
        if (mCollBook.getBookType() == 2) {
            // Local books (type 2) show a local label with the chapter count; other books show
            // their status text.
            readCataView.setNameTxt("" + mCollBook.getName(), "本地 · 共" + mCollBook.getChapter_count() + "章");
        } else {
            readCataView.setNameTxt("" + mCollBook.getName(), mCollBook.getStatus_text() + " · 共" + mCollBook.getChapter_count() + "章");
        }
        if (bookConfig != null) {
            readCataView.setTypetag(bookConfig.getType());
        }
        readCataView.setBooktype(mCollBook.getBookType());
        showfirst(new ReadDismissListener(this));
        /*加载广告*/
        if (AdPositionUtil.isAdAvailable(1)) {
            // A native ad is requested only if slot 1 is available. Otherwise, and for members,
            // the remove-ad text is hidden.
            loadNativeAd();
        } else {
            noAdvTv.setVisibility(View.GONE);
        }
        if (UserSession.isMember()) {//会员
            noAdvTv.setVisibility(View.GONE);
        }
        HomeKeyMonitor.getInstance().setListener(new ExitDialogListener(this));
        reedetails();
        // From here on, ReadTimer ticks are delivered to ReadAdEventCallback.
        ReadTimer.getInstance().setTickListener(new ReadAdEventCallback(this));
        timeTv.setVisibility(View.GONE);
        if (SystemInfoStore.getInstance().getIntValue("advisi") == 2) {
            timeTv.setVisibility(View.VISIBLE);
        }
        if (!BookShelfHelper.isRegularBook(mCollBook)) {
            mTvLixianRead.setVisibility(View.GONE);
            moreTv.setVisibility(View.GONE);
        }
        // When consumeRebuCount returns true, the menu opens as soon as the screen is set up.
        if (RebuCounter.consumeRebuCount()) {
            toggleMenu(true);
        }
    }

    // 第一次调用只记录状态，之后才启动线程
    public final void startAdPreload(int position) {
        // Because preloadState never returns to 1, only the first call on this activity is
        // swallowed; every later call starts a new AdPreloadThread for the given position.
        if (preloadState == 1) {
            preloadState = 2;
            return;
        }
        new AdPreloadThread(this, position).start();
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void updateHeadLock(int chapterNum) {
        if (readHeadLockView != null) {
            // The lock header is shown for a locked chapter unless the reader is a member; nothing
            // happens before the view is bound.
            if (isChapterLocked(chapterNum) && !UserSession.isMember()) {
                readHeadLockView.setVisibility(View.VISIBLE);
            } else {
                readHeadLockView.setVisibility(View.GONE);
            }
        }
    }

    public final void showVideoAd(int adPosition) {
        // All rewarded videos go through here, and RewardAdCallback receives the same position.
        // This class uses positions 3, 4, 18 and 19.
        QqjAdSdk.showVideoAd(new QqjAdConf.Builder().setPosition(String.valueOf(adPosition))
                .setAppDataMap(BaseRequestParams.getParams(null)).build(), this, new RewardAdCallback(this, adPosition));
    }

    public void startSwitchAnimation() {
        // The delay thread starts only in page-flip mode, that is when the animation is not
        // ScrollPageAnim.
        if (!(mPvPage.getmPageAnim() instanceof ScrollPageAnim) && frameLayout != null) {
            new AdShowDelayThread(this).start();
        }
    }

    public boolean isChapterLocked(int chapterNum) {
        if (UserSession.isMember()) { //如果是会员 列表不上锁
            return false;
        }
        if (mCollBook != null && mCollBook.getBookType() == 2) { //如果类型是本地书本 返回false
            return false;
        }
        // With lock_start 10, num is 9 and chapters numbered 9 and up are locked unless the
        // repository holds a record under bookId + chapterNum. lock_start of 1 or less makes num 0
        // or below and disables locking.
        int num = lock_start - 1;
        return num > 0 && chapterNum >= num && !BookRepository.getInstance().getLockChapterBeans(bookId + chapterNum);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status bar is hidden after any result. Only request 1 re-reads the full-screen
        // setting: the margin is adjusted only if the setting changed, and the navigation bar is
        // then set to match.
        SystemBarUtils.hideStableStatusBar(this);
        switch (requestCode) {
            case 1:
                boolean currentFullScreen = ReadSettingManager.getInstance().isFullScreen();
                if (isFullScreen != currentFullScreen) {
                    isFullScreen = currentFullScreen;
                    updateBottomMargin();
                }
                if (isFullScreen) {
                    SystemBarUtils.hideStableNavBar(this);
                } else {
                    SystemBarUtils.showStableNavBar(this);
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back closes the first open layer: the menu when not in full screen, otherwise the
        // settings dialog, otherwise the drawer. In full screen with the menu visible, the other
        // checks are skipped and the book is closed.
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            if (!ReadSettingManager.getInstance().isFullScreen()) {   // 如果不是全屏模式,那么按下返回键,隐藏菜单
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mDlSlide != null && mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return;
        }
        // Marks the exit as the system back button; onPause reports this source and then resets
        // it.
        readFromSource = "sys_btn";
        finishMy(mCollBook, chapterIndex, ReadProgress.getReadProgress(mPageLoader));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.read_tv_more) {
            // Share details carry the 1-based chapter and the current reading progress.
            setBookid(bookId, mCollBook.getName(), mCollBook.getIntro(), "" + (chapterIndex + 1), ReadProgress.getReadProgress(mPageLoader));
            share();
        } else if (view.getId() == R.id.read_tv_lixian_read) {
            if (mCollBook != null) {
                // The button text doubles as download state, so the downloaded label blocks a
                // second download.
                if (mTvLixianRead.getText().toString().equals("已下载")) {
                    BaseApplication.getInstance().showToast("请勿重复下载");
                    return;
                }
                // While DeviceInfo.initialized is true, the download is treated as already running
                // and a new one is refused.
                if (DeviceInfo.initialized) {
                    BaseApplication.getInstance().showToast("正在下载书本，请稍后操作");
                } else {
                    //    启动下载服务
                    if (!AdPositionUtil.isAdAvailable(4)) {
                        // Without slot 4 the service starts at once. With it, videoAdMode 2 also
                        // starts at once, while mode 1 first shows video ad 4; event 15 is
                        // reported in both ad cases.
                        startDownloadServiceNow();
                    } else {
                        if (videoAdMode == 2) {
                            startDownloadServiceNow();
                        } else {
                            showVideoAd(4);
                        }
                        EventReporter.startEventTaskG(15, bookId, "" + (chapterIndex + 1));
                    }
                }
            }
        } else if (view.getId() == R.id.read_nokan_adv_tv) {
            showVideoAdForNoAd();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All teardown shares one try block, so a step that throws ends the remaining steps and
        // the exception is printed.
        try {
            if (mPageLoader != null) {
                mPageLoader.destryBm();
            }
            unregisterReceiver(mReceiver);
            if (mPresenter != null) {
                mPresenter.setIsCance(false);
            }
            EventBus.getDefault().unregister(this);
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
            if (mPageLoader != null) {
                mPageLoader.closeBook();
                // Nulling mPageLoader makes late callbacks such as the cached-chapter subscriber
                // and showBookChapters return early.
                mPageLoader = null;
            }
            // Releases the two native slots and the banner slot this class requests.
            QqjAdSdk.release("1");
            QqjAdSdk.release("2");
            QqjAdSdk.release("15");

            HomeKeyMonitor.getInstance().stopListening();
            HomeKeyMonitor.getInstance().unregister(this);
            HomeKeyMonitor.getInstance().destroy();
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Progress is saved each time the base class's finish path runs.
        saveReadRecord();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With volume paging on, the volume keys turn pages and the loader's result decides
        // whether the key is consumed. With it off they fall through to the system; Home only
        // records the exit source.
        boolean isVolumeTurnPageEnable = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPageEnable) {
                    return mPageLoader.skipToPrePage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPageEnable) {
                    return mPageLoader.skipToNextPage();
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                readFromSource = "home";
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this instance receives a new book, it finishes and a fresh instance starts with
        // that book and the current bookConfig.
        if (intent == null) return;
        try {
            CollBookBean collBook = intent.getParcelableExtra("extra_coll_book");
            if (collBook != null) {
                finish();
                startActivity(this, collBook, bookConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event 9 reports the exit source, the loader's reading time fields, the current time and
        // the word count. The source then resets to "other", resumeState marks the reader as away,
        // and the reading timer stops.
        time = System.currentTimeMillis();
        EventReporter.startEventTaskD(9, mCollBook.get_id(), "" + (chapterIndex + 1), readFromSource, "" + mPageLoader.in_read_time, "" + System.currentTimeMillis(), "" + mPageLoader.last_old_time, "" + mPageLoader.word_num);
        readFromSource = "other";
        resumeState = 2;
        ReadTimer.getInstance().stopTimer();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first: virtual keys are hidden again, tasks reloaded
        // and the loader's event data refreshed.
        setHideVirtualKey(getWindow());
        loadReadTask();
        if (mPageLoader != null) {
            mPageLoader.initeventData();
        }
        // Only a resume after onPause (state 2) sends the book-open report again; the first resume
        // relies on the report sent from initWidget.
        if (resumeState == 2) {
            resumeState = 1;
            reedetails();
        }
        // For members, each resume resets ad state to defaults, cancels any pending ad page and
        // clears the insert time mark.
        if (UserSession.isMember()) {
            if (mPageLoader != null) {
                mPageLoader.setAdState(false, 1, 1, 1);
                mPageLoader.setNextPageIsAd(false);
                ReadTimer.getInstance().resetInsertTimeMark();
            }
            updateHeadLock(chapterIndex);
        }
        // The timer stopped in onPause restarts here and pending work is flushed.
        ReadTimer.getInstance().startTimer();
        ReadTimer.getInstance().flushPending();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Progress is saved first, so the parcel written under "extra_coll_book" carries the
        // latest position; initData checks that key before the intent.
        if (mCollBook != null) {
            saveReadRecord();
            outState.putParcelable("extra_coll_book", mCollBook);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The brightness observer is registered here and removed in onStop.
        registerBrightObserver(); // 监听亮度变化
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterBrightObserver(); // 取消亮度变化监听
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void scrollToChapter(int chapterPos) {
        // chapterPos indexes chapterList and must lie within its bounds; the catalog scrolls using
        // that chapter's own number.
        mPageLoader.setmCurChapterPos(chapterPos);
        readCataView.scrollPosi(chapterList.get(chapterPos).getChapter_num());
    }

    public final void addBannerView() {
        // Replaces whatever the banner container holds with a fresh default view;
        // showNoAdSuccessDialog uses this to drop a loaded banner.
        if (bannerLay != null) {
            bannerLay.removeAllViews();
            bannerView = new ReadBannerDeafaultView(this);
            bannerView.setBg();
            bannerLay.addView(bannerView);
        }
    }

    @Override
    public void processLogic() {
        super.processLogic();

        mPresenter.setView(this);
        // The local cache is used when this book id is marked cached and the "realchak" switch is
        // 1. Otherwise the presenter loads the chapters, for network books only (type not 2).
        if (BookShelfHelper.isInCatchIds(bookId) && SystemInfoStore.getInstance().getIntValue("realchak") == 1) { //已缓存 走数据库
            DebugLog.e("获取目录======");
            Disposable disposable = BookRepository.getInstance()
                    .getBookChaptersInRx(bookId)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe((notice, throwable) -> {
                        // The subscriber gets either a list or an error; a null list is logged and
                        // ends the callback.
                        if (notice == null) {
                            LogUtils.e(throwable);
                            return;
                        }
                        // The activity may be destroyed before the query finishes, and onDestroy
                        // nulls mPageLoader.
                        if (mPageLoader == null) return;
                        mPageLoader.getCollBook().setBookChapters(notice);
                        if (notice.size() != 0) {
                            chapterList.clear();
                            chapterList.addAll(notice);
                            hideLoading2();
                            mPageLoader.refreshChapterList();
                            // On first open the book is marked with openread 2, added to the
                            // user's library if it is missing, and updated in the repository.
                            if (mCollBook.getOpenread() != 2) {
                                mCollBook.setOpenread(2);
                                CollBookBean bean = BookRepository.getInstance().getUserBookBean(bookId);
                                if (bean == null) {
                                    BookRepository.getInstance().saveUserBook(mCollBook, 0);
                                }
                                BookRepository.getInstance().updateCollBook(mCollBook);
                            }
                            if (mCollBook.getBookType() != 2) {
                                if (mPresenter != null) {
                                    // Network books ask the presenter to check their remote
                                    // details against the cached chapter count.
                                    mPresenter.getCheckBookDeatial(bookId, chapterList.size());
                                }
                            }
                            showScrollFragment();
                        } else if (mCollBook.getBookType() != 2) {
                            if (mPresenter != null) {
                                mPresenter.loadCategory(bookId); //重新拉取
                            }
                        }
                        LogUtils.e(throwable);
                    });
            // The subscription is handed to the base activity's disposable tracking.
            addDisposable(disposable);
        } else {
            if (mCollBook.getBookType() != 2) {
                if (mPresenter != null) {
                    mPresenter.loadCategory(bookId);
                }
            }
            DebugLog.e("重新拉取");
        }

        loadAdvertisement2();// 广告加载
        loadReadTask(); // 阅读任务
        // 新人红包
        if (SystemInfoStore.getInstance().getIntValue("xinenhongb") != 2) {
            // Until showCoupon writes 2 to "xinenhongb", the presenter is asked whether the
            // new-reader envelope applies. Once claimed and still active, the label and remaining
            // minutes are restored from storage.
            if (mPresenter != null) {
                mPresenter.checkNewPeople(bookId, "" + (chapterIndex + 1));
            }
        } else if (ReadTimer.getInstance().isHbEnabled()) {
            // The stored minutes become seconds, e.g. 5 becomes 300.
            newPeopleTimeSec = SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "newpeplehbtime") * 60;
            mPageLoader.setGoldTxt(SystemInfoStore.getInstance().getStringValue("gkkkklll"));
            if (sfragment != null) {
                sfragment.goldReward = SystemInfoStore.getInstance().getStringValue("gkkkklll");
            }
            ReadTimer.getInstance().setNeedCoinTask(true);
            updateReadProgress();
            try {
                // Remaining minutes are the stored minutes minus getHbTime() / 60. With 5 stored
                // and 180 elapsed this gives 5 - 3 = 2; at 0 or below no hint is drawn.
                long rtime = SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "newpeplehbtime") - ReadTimer.getHbTime() / 60L;
                if (rtime > 0L) {
                    mPageLoader.setIsDrawGoldtishi(true, "再读" + rtime + "分钟", "可在福利页领取");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void checkEnvelopes2() {
        if (mPresenter != null) {
            // Asks the presenter about red envelopes for this book at the current 1-based chapter.
            mPresenter.checkEnvelopes(mCollBook.get_id(), "" + (chapterIndex + 1));
        }
    }

    public final void resetHbReward() {
        // Ends the new-reader envelope: stored minutes and elapsed time are zeroed, status is set
        // to 2 and the loader's label cleared; in scroll mode the fragment's label and progress
        // are cleared too.
        SystemInfoStore.getInstance().putInt(UserSession.getInstance().getUid() + "newpeplehbtime", 0);
        ReadTimer.clearHbTime();
        ReadTimer.getInstance().setHbStatus(2);
        mPageLoader.setGoldTxt("");
        mPageLoader.setPageStyle();
        if (showtag == 2) {
            sfragment.goldReward = "";
            sfragment.setGoldProgress(0);
        }
    }

    public final int computeAdWidth() {
        // Returns the native ad width in dp for a 9:16 box that fits the screen height left after
        // the banner and the 72 dp remove-ad button. At 1080x2340 px and density 3: banner 180,
        // button 216, visible 2340 - 396 = 1944, width 1944 * 9 / 16 = 1093 px, about 364 dp.
        float screenWidth = ScreenHelper.getInstance(this).screenShortSide;
        float screenHeight = ScreenHelper.getInstance(this).screenLongSide;
        DebugLog.e("displayMetrics = " + screenWidth + "x" + screenHeight);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int noAdViewHeight = (int) (metrics.density * 72.0F); // 去广告按钮的高度
        DebugLog.e("noAdViewHeight = " + noAdViewHeight);
        int bannerHeight = (int) (screenWidth / 6.0F); // 底部横幅高度, 屏幕宽度的 1/6
        DebugLog.e("bannerHeight = " + bannerHeight);
        int offset = bannerHeight + noAdViewHeight; // 需要减去的高度
        DebugLog.e("offset = " + offset);

        int visibleHeight = (int) (screenHeight - offset); // 可见区域高度
        int padding = 16;
        // Integer arithmetic truncates, so 17496 / 16 gives 1093, not 1093.5.
        int adWidthPx = visibleHeight * 9 / 16; // 根据9:16计算宽度
        DebugLog.e("visibleWidth = " + adWidthPx);
        DebugLog.e("visibleHeight = " + visibleHeight);

        boolean hasDeviceHasNavigationBar = ScreenHelper.isNavigationBarShown(getApplicationContext());
        DebugLog.e("hasDeviceHasNavigationBar = " + hasDeviceHasNavigationBar);

        // Padding is 16 dp, or 48 dp when the visible height is at least 1600 px, plus 16 dp more
        // without a navigation bar. The example above ends at about 364 - 48 = 316 dp, or 300 dp
        // with no navigation bar.
        if (visibleHeight >= 1600) {
            padding = 48;
        }
        if (!hasDeviceHasNavigationBar) {
            padding += 16;
        }
        DebugLog.e("padding = " + padding);

        return ScreenUtils.pxToDp(adWidthPx) - padding;
    }

    public final void startDownloadServiceNow() {
        // The service receives the book id and event 16 is reported; DownloadState events for this
        // book then update the button label in bookListenEvent.
        Intent intent = new Intent(this, DownBookSercive.class);
        intent.putExtra("bookid", bookId);
        startService(intent);
        EventReporter.startEventTaskG(16, bookId, "" + (chapterIndex + 1));
    }

    public final void reedetails() {
        // Event 15 is the book-open report, with the chapter, progress, source name, position,
        // popup id, message id and ad position from bookConfig. It is skipped when the book was
        // opened without a config.
        if (bookConfig != null) {
            EventReporter.startEventTaskD(15, bookId, "" + (mCollBook.getRead_chapter() + 1), ReadProgress.getReadProgress(mPageLoader),
                    TextPaintUtils.getSourceName(bookConfig.getType()), bookConfig.getPosition(), "" + bookConfig.getPopupId(),
                    "" + bookConfig.getMsgId(), bookConfig.getAdPosition());
        }
    }

    @Override
    public void hideLoading() {
        if (goldDialog == null) {
            goldDialog = new GetGoldDialog(this);
        }
        // Goldpaddialog type 2 marks the premium reward. Writing 2 to "jingpingmytag" makes
        // initData skip the premium task setup on every later open.
        goldDialogType = 2;
        SystemInfoStore.getInstance().putInt("jingpingmytag", 2);
        if (goldDialog.isShowing()) {
            goldDialogText = "" + taskGold;
            mHandler.sendEmptyMessageDelayed(3, 4000L);
        } else {
            goldDialog.shwowMy();
            goldDialog.setPrice("" + taskGold, 2);
        }
        JumpRouter.openH5Page(this, 12, null);
        // The gold label changes only when no new-reader envelope is active.
        if (!ReadTimer.getInstance().isHbEnabled()) {
            mPageLoader.setGoldTxt(jingpinRewardGold + "金币");
        }
        // Emptying taskGold stops showTaskItems from adding the bonus to later task rewards, and
        // time sync is turned off.
        taskGold = "";
        ReadTimer.getInstance().setTimeSyncEnabled(false);
    }

    public final int getChapterIndex() {
        return chapterIndex;
    }

    public void hideFrameLayout() {
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRetry() {
        // Marks the page ready and stops the spinner, flags a chapter error if the loader is still
        // in status 1, and shows a fresh error view whose click goes to ReadRetryClickListener.
        isPageReady = true;
        hideLoading2();
        if (mPageLoader.getPageStatus() == 1) {
            mPageLoader.chapterError();
        }
        NetWorkErrorView errorView = new NetWorkErrorView(this);
        frameLayout2.removeAllViews();
        frameLayout2.addView(errorView);
        errorView.setOnClickListener(new ReadRetryClickListener(this));
    }

    public void hideMenuAnimated() {
        // Same as the closing branch of toggleMenu, but without calling initMenuAnim and always
        // hiding the bars; nothing happens when the menu is already hidden.
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            mAblTopMenu.startAnimation(mTopOutAnim);
            readButtomView.startAnimation(mBottomOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            readButtomView.setVisibility(View.GONE);
            mTvPageTip.setVisibility(View.GONE);
            hideSystemBars();
        }
    }

    public void hideLoading2() {
        loadingView.setVisibility(View.GONE);
        loadingView.stop();
    }

    public final boolean hideMenuOrDialog() {
        // Returns true when it closed the menu or the settings dialog, false when neither was
        // open; the bars are hidden in every case.
        hideSystemBars();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        }
        if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void complete() {
    }

    @Override
    public void onError2(String error) {
        hideLoading2();
    }

    public final void showNoAdSuccessDialog(String time) {
        // Shows the success dialog and turns ads off for the session: default banner view, bottom
        // delay -1, no pending reward, loader ad state back to defaults, remove-ad button hidden,
        // and scroll pages reloaded when scroll mode is active.
        ComNoAdSuccessDialog mNoAdtDialog = new ComNoAdSuccessDialog(this);
        mNoAdtDialog.show();
        mNoAdtDialog.setTimeText("" + time);
        /*关闭广告逻辑*/
        addBannerView();
        hasAdEnabled = false;
        ReadTimer.getInstance().setBottom_delay(-1);
        ReadTimer.getInstance().setRewardPending(false);
        mPageLoader.setAdState(false, 1, 1, 1);// 恢复默认设置

        noAdBtnView.setVisibility(View.GONE);
        if (showtag == 2) {
            sfragment.reloadPages();
        }
    }

    @Override
    public ReaderContract bindPresenter() {
        return new ReadPresenter();
    }

    @Override
    public void showResult(Object result) {
        // Completes the new-reader envelope: its state is reset, the amount cached under
        // "gkkkklll" is shown (or held for handler message 3 if a dialog is open), tasks reload
        // and "finishxinrenhbtag" is stored as 1.
        resetHbReward();
        if (goldDialog == null) {
            goldDialog = new GetGoldDialog(this);
        }
        if (goldDialog.isShowing()) {
            goldDialogText = SystemInfoStore.getInstance().getStringValue("gkkkklll");
            mHandler.sendEmptyMessageDelayed(3, 4000L);
        } else {
            goldDialog.shwowMy();
            goldDialog.setHbPrice(SystemInfoStore.getInstance().getStringValue("gkkkklll"));
        }
        loadReadTask();
        SystemInfoStore.getInstance().putInt("finishxinrenhbtag", 1);
    }

    /**
     * 切换菜单
     */
    public void toggleMenu(boolean hideStatusBar) {
        // initMenuAnim runs first so the in and out animations exist before either branch uses
        // them.
        initMenuAnim();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // 关闭
            mAblTopMenu.startAnimation(mTopOutAnim);
            readButtomView.startAnimation(mBottomOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            readButtomView.setVisibility(View.GONE);
            mTvPageTip.setVisibility(View.GONE);

            // hideStatusBar affects only closing; opening always shows the bars.
            if (hideStatusBar) {
                hideSystemBars();
            }
        } else {
            // 开启
            mCollBook.setRead_chapter(chapterIndex);
            // Opening first sets read_chapter to chapterIndex, so the bottom view's panel starts
            // from the current chapter.
            readButtomView.showFloadView(mCollBook);
            mAblTopMenu.setVisibility(View.VISIBLE);
            readButtomView.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(mTopInAnim);
            readButtomView.startAnimation(mBottomInAnim);
            showSystemBars();
        }
    }

    @Override
    public void showCollectedBook(CollBookBean collBookBean) {
        // Server book info is merged into mCollBook, saved, and then copied into the loader's book
        // so both copies agree, and the catalog title is refreshed. Any exception, such as one
        // from a null loader, is printed and ignored.
        try {
            if (mCollBook == null) mCollBook = collBookBean;
            BookConverter.copyBookInfo(collBookBean, mCollBook);
            BookRepository.getInstance().updateCollBook(mCollBook);
            BookConverter.copyBookInfo(mCollBook, mPageLoader.getCollBook());
            readCataView.setNameTxt("" + mCollBook.getName(), mCollBook.getStatus_text() + " · 共" + mCollBook.getChapter_count() + "章");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBookChapters(List<BookChapterBean> notice) {
        // Network chapters follow the same path as processLogic's cache branch. In addition the
        // list is saved asynchronously and the id marked cached, so the next open can read from
        // the database.
        if (mPageLoader == null) return;
        hideLoading2();
        chapterList.clear();

        mPageLoader.getCollBook().setBookChapters(notice);
        chapterList.addAll(notice);
        mPageLoader.refreshChapterList();
        if (mCollBook.getOpenread() != 2) {
            mCollBook.setOpenread(2);
            CollBookBean bean = BookRepository.getInstance().getUserBookBean(bookId);
            if (bean == null) {
                BookRepository.getInstance().saveUserBook(mCollBook, 0);
            }
            BookRepository.getInstance().updateCollBook(mCollBook);
        }
        BookRepository.getInstance().saveBookChaptersWithAsync(notice, bookId); //目录缓存
        BookShelfHelper.addCatchId(bookId);// 添加到缓存
        // The first chapter is stored with state "2" and an id of bookId + chapter number, the
        // same key form isChapterLocked passes to getLockChapterBeans.
        if (chapterList.size() > 0) {
            chapterList.get(0).setState("2");
            chapterList.get(0).setId(chapterList.get(0).getBookId() + chapterList.get(0).getChapter_num());
            BookRepository.getInstance().updataBookChapter(chapterList.get(0)); // 更新数据库
        }
        showScrollFragment();
    }

    @Override
    public void showTaskItems(ArrayList<ReadTaskItemBean> tasks) {
        // Finished tasks (non-zero finish time) add their gold to taskTotalGold. The first
        // unfinished task sets the target, labels and progress, and the loop stops there.
        readTasks.clear();
        readTasks.addAll(tasks);
        int totalGold = 0;
        boolean hasIncompleteTask = false;

        for (int i = 0; i < readTasks.size(); i++) {
            if (readTasks.get(i).getFinish_time() != 0) { // 已完成的任务累计金币
                try {
                    // A non-numeric reward is skipped silently, and taskTotalGold keeps the sum so
                    // far.
                    totalGold += Integer.parseInt(readTasks.get(i).getReward_gold());
                    taskTotalGold = "" + totalGold;
                } catch (Exception e) {
                }
                continue;
            }
            String rewardGold;
            try {
                if (TextUtils.isEmpty(taskGold)) {
                    rewardGold = readTasks.get(i).getReward_gold();
                } else {
                    // With taskGold 20 and a reward of 50, the label reads 70 gold; the hint line
                    // below still quotes the raw 50.
                    rewardGold = "" + (Integer.parseInt(readTasks.get(i).getReward_gold()) + Integer.parseInt(taskGold));
                }
            } catch (Exception e) {
                e.printStackTrace();
                rewardGold = readTasks.get(i).getReward_gold();
            }
            jingpinRewardGold = readTasks.get(i).getReward_gold();
            ReadTimer.getInstance().setNeedCoinTask(true);

            taskRewardGold = readTasks.get(i).getReward_gold();
            // Task minutes are converted to seconds.
            taskTargetTime = readTasks.get(i).getTarget_time() * 60;
            if (!ReadTimer.getInstance().isHbEnabled()) {//没有红包 才显示金币进度
                // Remaining minutes are target minutes minus ReadTimer.getMin(), and a negative
                // result is replaced by the full target. Target 30 with 12 read gives 18; with 40
                // read it gives -10, which is shown as 30.
                long remainingTime = (int) (taskTargetTime / 60 - ReadTimer.getMin());
                if (remainingTime < 0L) remainingTime = taskTargetTime / 60;
                if (sfragment != null) {
                    sfragment.goldReward = rewardGold + "金币";
                    if (showtag == 2) {
                        sfragment.setGoldProgress(ReadTimer.getInstance().getProgressPercent(taskTargetTime, newPeopleTimeSec));
                    }
                }
                mPageLoader.setGoldProgress(ReadTimer.getInstance().getProgressPercent(taskTargetTime, newPeopleTimeSec));
                mPageLoader.setGoldTxt(rewardGold + "金币");
                mPageLoader.setIsDrawGoldtishi(true, "再读" + remainingTime + "分钟", "可领" + readTasks.get(i).getReward_gold() + "金币");
            }
            hasIncompleteTask = true;
            break; // 找到第一个未完成任务后跳出循环
        }

        // When every task is done, or the list is empty, the loader shows the task-complete label.
        if (!hasIncompleteTask) {
            mPageLoader.setGoldTxt("完成任务");
        }

        // A configured premium time keeps ReadTimer time sync on after the tasks arrive.
        if (taskTimeMinutes > 0) {
            ReadTimer.getInstance().setTimeSyncEnabled(true);
        }
    }

    @Override
    public void showGiveCoupon(GiveCouponBean data) {
        showNoAdSuccessDialog("" + data.getNum());
    }

    @Override
    public void showAdvertisement(AdvertisementName data) {
        // The no-ad duration, lock threshold (also cached per book), open counts and red bags are
        // applied whatever the ad switch says.
        noAdMinutes = data.getNo_ad_long();
        mPageLoader.setNotime(noAdMinutes);
        noAdBtnView.setNoAdTime("" + noAdMinutes);
        tj_start = data.getTj_start();// 推广开关
        lock_start = data.getLock_start();// 锁章

        SystemInfoStore.getInstance().putInt(bookId + "locktaga", lock_start);
        open_num = data.getOpen_num();
        updateHeadLock(chapterIndex);
        hasAdvertisement = true; // 标记已获取到数据

        readHeadLockView.setNumTxt(data.getOpen_users(), "" + data.getOpen_num());
        mPageLoader.red_bags = data.getRed_bags();
        if (data.getAd() == 1) {
            // The no-ad time is parsed to milliseconds; ads resume only once the current time
            // passes it.
            if (System.currentTimeMillis() > TimeUtils.parseToMillis(data.getNo_ad_time())) {
                ReadTimer.getInstance().setBottom_delay(data.getBottom_delay());
                hasAdEnabled = true;
                ReadTimer.getInstance().resetMinuteCounter();
                mPageLoader.setAdState(true, data.getType(), data.getP(), data.getChapter());
                // Type 2 uses time-based insertion with getT as the mark; any other type clears
                // the mark. The type also chooses adStatusText.
                if (data.getType() == 2) {
                    ReadTimer.getInstance().setInsertTimeMark(data.getT());
                } else {
                    ReadTimer.getInstance().resetInsertTimeMark();
                }

                if (data.getType() == 1) {
                    adStatusText = "翻页";
                } else if (data.getType() == 2) {
                    adStatusText = "时间";
                }
                if (mPvPage != null) {
                    mPvPage.lockTime = data.getAd_sleep();
                }
                // Each config reply resets the shown-ad count and sets the interval limit from
                // getBottom_t.
                ReadTimer.getInstance().setAdShowCount(0);
                ReadTimer.getInstance().setAdIntervalLimit(data.getBottom_t());
            } else {
                // Ads on but still inside the no-ad period: the button is hidden and the loader
                // returns to default, ad-free settings.
                noAdBtnView.setVisibility(View.GONE);
                adStatusText = "关闭1";
                mPageLoader.setAdState(false, 1, 1, 1);// 恢复默认设置
                mPageLoader.setNextPageIsAd(false);
                ReadTimer.getInstance().resetInsertTimeMark();
                if (mPageLoader != null && mPageLoader.nextPageIsAd) {
                    mPageLoader.skipToNextPage();
                }
            }
        } else {
            // Ads switched off by the server: same reset as above, with a different status label.
            noAdBtnView.setVisibility(View.GONE);
            adStatusText = "关闭2";
            mPageLoader.setAdState(false, 1, 1, 1);// 恢复默认设置
            mPageLoader.setNextPageIsAd(false);
            ReadTimer.getInstance().resetInsertTimeMark();
            if (mPageLoader != null && mPageLoader.nextPageIsAd) {
                mPageLoader.skipToNextPage();
            }
        }
    }

    @Override
    public void showRedEnvelope(ReadRedenvelopesBean data) {
        // A new guide dialog is created only when none is visible, carrying this book and the
        // 1-based chapter.
        if (guideDialog == null || !guideDialog.isShowing()) {
            RedevPostConfig redevPostConfig = new RedevPostConfig(mCollBook.get_id(), "" + (chapterIndex + 1), "1", "");
            guideDialog = new ReadGuideDialog(this, data, redevPostConfig);
            guideDialog.show();
        }
    }

    @Override
    public void showCoupon(GiveCouponBean data) {
        // Claims the new-reader envelope. The claim, its minutes (seconds in newPeopleTimeSec) and
        // the start time are stored, and the yuan amount labels the loader and fragment; that
        // label is cached under "gkkkklll" for processLogic and showResult.
        SystemInfoStore.getInstance().putInt("xinenhongb", 2);//领取后不再显示
        SystemInfoStore.getInstance().putInt(UserSession.getInstance().getUid() + "newpeplehbtime", data.getMinute());//分钟
        newPeopleTimeSec = SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "newpeplehbtime") * 60;
        ReadTimer.getInstance().setNeedCoinTask(true);
        SystemInfoStore.getInstance().putLong("hbstarttime", System.currentTimeMillis());
        ReadTimer.getInstance().setHbStatus(1);
        mPageLoader.setGoldTxt(data.getGood_num() + "元");
        if (sfragment != null) {
            sfragment.goldReward = data.getGood_num() + "元";
        }
        SystemInfoStore.getInstance().putString("gkkkklll", data.getGood_num() + "元");

        mPageLoader.setPageStyle();
        try {
            // Same remaining-minutes calculation as in processLogic, shown with the welfare-page
            // hint.
            long rtime = SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "newpeplehbtime") - ReadTimer.getHbTime() / 60L;
            if (rtime > 0L) {
                mPageLoader.setIsDrawGoldtishi(true, "再读" + rtime + "分钟", "可在福利页领");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fill animation dialog opens first; the envelope dialog shows above it and hands it
        // to FillAnimDismissListener on dismissal.
        FillAnimHbDialog mFillAnimHbDialog = new FillAnimHbDialog(this);
        mFillAnimHbDialog.show();
        RedevPostConfig mRedevPostConfig = new RedevPostConfig(bookId, "" + (chapterIndex + 1), "1", "");
        RedEnvelopesShowDialog show = new RedEnvelopesShowDialog(this, data, 2, mRedevPostConfig);
        show.show();
        show.setOnDismissListener(new FillAnimDismissListener(this, mFillAnimHbDialog));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_read;
    }

    /**
     * Static accessors for the listener classes. getChapterList and getReadTasks return the live
     * lists, not copies, so changes made through them affect this activity.
     */
    public static String getBookId2(ReadActivity a) { return a.bookId; }
    public static List<BookChapterBean> getChapterList(ReadActivity a) { return a.chapterList; }
    public static ArrayList<ReadTaskItemBean> getReadTasks(ReadActivity a) { return a.readTasks; }
    public static int getTaskTimeMinutes(ReadActivity a) { return a.taskTimeMinutes; }
    public static void setPageReady(ReadActivity a, boolean v) { a.isPageReady = v; }
}
