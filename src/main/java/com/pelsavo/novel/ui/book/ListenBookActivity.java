/*
 * Shows a book as audio: it reads a CollBookBean from the intent, loads that book's chapters from
 * the local repository, then fills the player views and binds them to the shared playback service
 * reached through PlayServiceLocator. Calls run in order: initView2 registers for EventBus and
 * checks the book, initData loads chapters asynchronously, and initViews runs only once chapters
 * exist. Listening can be held back behind a native ad at position "9" until an unlock event, a
 * close tap or a lost network connection allows it. PlayEvent messages from the service drive the
 * play button, cover rotation and progress bar, while helper listeners and a handler share the
 * public fields and the static accessors at the end. onPause saves reading progress when the
 * chapter has changed.
 */
package com.pelsavo.novel.ui.book;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.mvp.CreatePresenter;
import app.bean.tab.EmptyBeanB;
import app.book.listeners.ListenMenuClickListener;
import app.book.listeners.CollBookUpdateThread;
import app.book.listeners.ListenBookAdListener;
import app.book.listeners.ListenBannerAdListener;
import app.book.listeners.ListenBookHandler;
import app.book.listeners.TopAdAnimListener;
import app.book.listeners.ListenAdRewardCallback;
import app.book.listeners.PlayControlCallback;
import app.book.listeners.ProgressCallback;
import app.callbacks.SelectionCallback;
import playback.PlayServiceLocator;
import app.nav.JumpRouter;
import app.nav.NumberFormatUtils;
import app.nav.ScreenHelper;
import app.core2.ApiRequests;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.core2.EventReporter;
import app.novel.reader.view.ListenView;
import app.popup.window.PopupManager;
import app.bean.collection.PlayEvent;
import app.bean.collection.CollBookWrapper;
import ad.loader2.AdPositionUtil;
import app.image2.BlurImageLoader;
import app.image.ImageLoader;
import ad.download.DebugLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.privalix.baseapplib.BaseApplication;
import com.r0adkll.slidr.model.SlidrPosition;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.bean.book.listen.TimbreItemBean;
import com.pelsavo.novel.customview.book.BookReadTuijianView;
import com.pelsavo.novel.customview.book.ListenBookButtomView;
import com.pelsavo.novel.customview.book.listen.DownAudioListView;
import com.pelsavo.novel.customview.book.listen.ListenProssBarView2;
import com.pelsavo.novel.customview.book.listen.ListenTopMoreView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.NetworkUtils;
import com.pelsavo.novel.pagereader.utils.RxUtils;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.precenter.book.ListenBookPrecenter;
import com.pelsavo.novel.service.PlayService;
import com.pelsavo.novel.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import ui.statusbar.StatusBarHelper;

/**
 * 有声阅读页面
 */
@CreatePresenter(ListenBookPrecenter.class)
public class ListenBookActivity extends BaseMvpActivity<ListenView, ListenBookPrecenter> implements View.OnClickListener, SelectionCallback, ListenView {

    /**
     * Top bar container; in this class it is only declared and never used.
     */
    public LinearLayout topLay;

    public ImageView backIv;

    public TextView mianTv;

    public FrameLayout tuijianLay;

    public LinearLayout buttomLay;

    public ImageView ffv;

    public TextView titleTv;

    public ImageView iv;

    public TextView autherTv;

    public TextView chapterTv;

    public TextView timeTv2;

    public ImageView moreIv;

    public ImageView outIv;

    public ListenProssBarView2 listenProssBarView2;

    public ListenBookButtomView bookButtomView;

    public FrameLayout waiLay;

    public LinearLayout linearLayout;

    /**
     * 监听当前阅读
     */
    public int readbookPosition = 0;

    /**
     * Starts this screen for the given book and plays the slide-from-bottom transition. The
     * context must be an Activity: any other Context makes the cast throw ClassCastException after
     * startActivity has already been called. When the activity is embedded in a parent, the
     * transition is applied to the parent instead.
     */
    public static void invoke(Context mC, CollBookBean bean) {
        Intent intent = new Intent(mC, ListenBookActivity.class);
        intent.putExtra("bean", bean);
        mC.startActivity(intent);
        Activity mActivity = (Activity) mC;
        if (mActivity.getParent() != null) {
            mActivity.getParent().overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        } else {
            mActivity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_book_layout;
    }

    /**
     * Book taken from the "bean" intent extra; when it is missing, initView2 finishes the screen
     * before any view is set up.
     */
    public CollBookBean collBookBean;

    /**
     * 当前章节的位置
     */
    public int chapterPosition = 0;

    /**
     * 当前音色的位置
     */
    public int timbrePosition = 0;

    /**
     * 是否词听
     */
    public boolean canListen = false;

    /**
     * Registers for EventBus before the book check, so onDestroy can always unregister. When the
     * locator has no service yet, PlayService is started; the start is asynchronous, so later code
     * still checks the locator for null.
     */
    @Override
    @SuppressLint("ResourceType")
    public void initView2(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (PlayServiceLocator.get().getPlayService() == null) {
            startService(new Intent(ListenBookActivity.this, PlayService.class));
        }
        collBookBean = getIntent().getParcelableExtra("bean");
        if (collBookBean == null) {
            BaseApplication.getInstance().showToast("书本信息获取失败");
            finish();
            return;
        }
        initData();
    }

    /**
     * 章节集合
     */
    public List<BookChapterBean> bookChapterBeans = new ArrayList<>();

    /**
     * 是否播放状态
     */
    public boolean playing = false;

    /**
     * Holds the chapter-loading subscription so onDestroy can dispose it and the callback cannot
     * touch views after the screen is gone.
     */
    private final io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Reads the saved chapter, clamps a negative value to 0 and reports the open event with a
     * 1-based chapter number, for example read_chapter 4 is sent as "5". The chapter list then
     * loads from the database; on an error the beans argument is null, the list stays empty, and
     * the screen shows a toast and finishes instead of calling initViews.
     */
    public final void initData() {
        chapterPosition = collBookBean.getRead_chapter();
        if (chapterPosition < 0) {
            chapterPosition = 0;
        }
        readbookPosition = chapterPosition;
        EventReporter.startEventTaskE(9, System.currentTimeMillis() + "", collBookBean.get_id(), (chapterPosition + 1) + "");
        PopupManager.init(ListenBookActivity.this);
        io.reactivex.disposables.Disposable mDisposable = BookRepository.getInstance().getBookChaptersInRx(collBookBean.get_id()).compose(RxUtils::toSimpleSingle).subscribe((beans, o) -> {
            if (beans != null) {
                bookChapterBeans.addAll(beans);
                bookButtomView.setCollBookBean(collBookBean, bookChapterBeans);
            }
            if (bookChapterBeans.size() == 0) {
                BaseApplication.getInstance().showToast("数据获取失败");
                finish();
                return;
            }
            initViews();
        });
        mCompositeDisposable.add(mDisposable);
    }

    /**
     * Resets an out-of-range chapter to 0: with 10 chapters, a saved position of 10 gives 11 > 10
     * and becomes 0. Then it binds views and chooses the start state. If the service is already
     * playing, listening is allowed at once and the service's chapter is used when it holds this
     * book or no book; if it holds another book, it is switched to this one. Otherwise an
     * available ad at position "9" blocks listening and starts the countdown, and position "10"
     * loads on its own.
     */
    public final void initViews() {
        if ((chapterPosition + 1) > bookChapterBeans.size()) {
            chapterPosition = 0;
        }
        LinearLayout.LayoutParams topLayParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置状态条高度为透明状态栏的高度
        topLayParam.height = ScreenHelper.getNotchHeight(this);
        heightView.setLayoutParams(topLayParam);
        backIv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        mianTv.setOnClickListener(this);
        titleTv.setText(collBookBean.getName() + "");
        moreIv.setOnClickListener(this);
        outIv.setOnClickListener(this);
        mianTv.setVisibility(View.GONE);
        chapterTv.setText(bookChapterBeans.get(chapterPosition).getTitle() + "");
        Glide.with(this).load(R.mipmap.author_defalt_bg).transform(new CircleCrop()).into(iv);
        autherTv.setText(collBookBean.getAuthor() + "");
        ImageLoader.loadImage(1, this, collBookBean.getCover(), iv);
        BlurImageLoader.loadBlurred(this, linearLayout, collBookBean.getCover(), 19);
        BookReadTuijianView bookReadTuijianView = new BookReadTuijianView(this, collBookBean, 13);
        bookReadTuijianView.setAdapterColor();
        tuijianLay.addView(bookReadTuijianView);
        bookButtomView.setComSelectCallBack(this);
        getPresenter().getYinse(collBookBean.get_id());
        bookButtomView.setReadbookPosition(chapterPosition);
        bookButtomView.setListenControllCallBack(new PlayControlCallback(this));
        if (PlayServiceLocator.get().getPlayService() != null) {
            PlayServiceLocator.get().getPlayService().setListener(new ProgressCallback(this));
        }
        closeTv.setVisibility(View.GONE);
        if (PlayServiceLocator.get().getPlayService() != null && PlayServiceLocator.get().getPlayService().isPlaying()) {
            canListen = true;
            // Adopts the service's chapter only when the service holds no book or the same book
            // id, so another book's index is never applied here.
            if (PlayServiceLocator.get().getPlayService().getCollBook3() == null || PlayServiceLocator.get().getPlayService().getCollBook3().get_id().equals(collBookBean.get_id())) {
                chapterPosition = PlayServiceLocator.get().getPlayService().getChapterIndex();
            }
            chapterTv.setText(bookChapterBeans.get(chapterPosition).getTitle() + "");
            playing = true;
            bookButtomView.setPlayImage(playing);
            listenProssBarView2.setAllProssTime(PlayServiceLocator.get().getPlayService().getBufferProgress());
            startIvAnima();
            if (PlayServiceLocator.get().getPlayService().getCollBook3() != null && !PlayServiceLocator.get().getPlayService().getCollBook3().get_id().equals(collBookBean.get_id())) {
                chapterPosition = collBookBean.getRead_chapter();
                PlayServiceLocator.get().getPlayService().openBook(collBookBean, chapterPosition);
            }
            // The countdown is reset to 6, but no countdown thread is started in this branch.
            countdown = 6;
            loadSecondNativeAd();
        } else {
            if (AdPositionUtil.isAdAvailable(9)) {
                canListen = false;
                bookButtomView.setCanListen(canListen);
                playing = false;
                bookButtomView.setPlayLoad(playing);
                new CountdownThread().start();
                loadFirstNativeAd();
            } else {
                canListen = true;
            }
            if (AdPositionUtil.isAdAvailable(10)) {
                loadSecondNativeAd();
            }
        }
        if (canListen) {
            closeTv.setVisibility(View.GONE);
            mianTv.setVisibility(View.GONE);
        }
        bookButtomView.setCanListen(canListen);
    }

    /**
     * When an EmptyBeanB event arrives, user info is fetched again and the result goes to
     * ListenAdRewardCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookRefshUserData(EmptyBeanB mEmptyBeanB) {
        if (mEmptyBeanB != null) {
            ApiRequests.fetchUserInfo(new ListenAdRewardCallback(this));
        }
    }

    /**
     * 广告状态
     */
    public String adType = "1";

    /**
     * Handles playback events on the main thread by type: 1 updates the progress bar, 3 marks
     * playing and starts rotation, 4 marks stopped and shows any message, 5 shows the loading
     * state, 6 unlocks listening, 7 reloads the position "9" ad, 8 flags a reload for the next
     * resume, and 2 is ignored. View checks guard events that arrive before the views are set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(PlayEvent mEvent) {
        if (mEvent != null) {
            if (mEvent.getType() == 1) {
                if (listenProssBarView2 != null) {
                    listenProssBarView2.setAllProssTime(mEvent.getProgress());
                }
            } else if (mEvent.getType() == 2) {

            } else if (mEvent.getType() == 3) {
                startIvAnima();
                playing = true;
                if (bookButtomView != null) {
                    bookButtomView.setPlayImage(playing);
                }
            } else if (mEvent.getType() == 4) {
                playing = false;
                if (bookButtomView != null) {
                    bookButtomView.setPlayImage(playing);
                }
                stopIvAnima();
                if (!TextUtils.isEmpty(mEvent.getMsg())) {
                    BaseApplication.getInstance().showToast(mEvent.getMsg());
                }
            } else if (mEvent.getType() == 5) {
                playing = false;
                if (bookButtomView != null) {
                    bookButtomView.setPlayLoad(playing);
                }
            } else if (mEvent.getType() == 6) {
                // Unlocks only once: if listening is already allowed or the service is already
                // playing, nothing changes. Otherwise the local playing flag is flipped and
                // TYPE_START_PAUSE is sent so the service toggles too.
                if (canListen) {
                    return;
                } else {
                    if (PlayServiceLocator.get().getPlayService().isPlaying()) {
                        return;
                    }
                    canListen = true;
                    if (playing) {
                        playing = false;
                        stopIvAnima();
                    } else {
                        startIvAnima();
                        playing = true;
                    }
                    bookButtomView.setCanListen(canListen);
                    bookButtomView.setPlayImage(playing);
                    PlayService.launch(this, "TYPE_START_PAUSE", collBookBean.get_id(), chapterPosition);
                }
            } else if (mEvent.getType() == 7) {
                // Reloads the position "9" ad with a 3-second countdown, but only when position
                // "10" is available.
                if (AdPositionUtil.isAdAvailable(10)) {
                    countdown = 3;
                    loadFirstNativeAd();
                }
            } else if (mEvent.getType() == 8) {
                adPending = 2;
            }
        }
    }

    /**
     * Forwards audio download progress to the download list; events are dropped until the download
     * dialog has been opened once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(ListenAudioBean mEvent) {
        if (mEvent != null) {
            if (downloadListView != null) {
                downloadListView.updataView(mEvent);
            }
        }
    }

    @Override
    public void showListenAudio(ListenAudioBean mEvent) {

    }

    /**
     * Callback from the bottom control view, chosen by type: 1 applies the speed stored under
     * "speakingnum", 2 resets the service error count, 3 stores the chosen timbre id and replays,
     * 4 jumps to a chapter. Every branch dereferences the service without a null check, so the
     * service must already be running.
     */
    @Override
    public void call(int type, int position, String msg) {
        if (type == 1) {
            DebugLog.error("sddddddeee===" + listenProssBarView2.getProssTime());
            PlayServiceLocator.get().getPlayService().onSpeedChanged(SystemInfoStore.getInstance().getFloatValue("speakingnum"));
            EventReporter.startEventTaskE(6, PlayServiceLocator.get().getPlayService().getStartTime() + "", collBookBean.get_id(), (chapterPosition + 1) + "", PlayServiceLocator.get().getPlayService().getStopTime() + "");
        } else if (type == 2) {
            PlayServiceLocator.get().getPlayService().setErrorCount(0);
        } else if (type == 3) {
            timbrePosition = position;
            SystemInfoStore.getInstance().putString("timbreid", listenYinSeBeans.get(timbrePosition).getId() + "");
            PlayServiceLocator.get().getPlayService().replay();
            EventReporter.startEventTaskE(5, PlayServiceLocator.get().getPlayService().getStartTime() + "", collBookBean.get_id(), (chapterPosition + 1) + "", PlayServiceLocator.get().getPlayService().getStopTime() + "");
        } else if (type == 4) {
            // A chapter jump updates the title, pauses current playback and then plays the new
            // index; chapterPosition changes here, so onPause will save progress.
            chapterPosition = position;
            chapterTv.setText(bookChapterBeans.get(chapterPosition).getTitle() + "");
            if (PlayServiceLocator.get().getPlayService().isPlaying()) {
                PlayServiceLocator.get().getPlayService().pause();
            }
            PlayServiceLocator.get().getPlayService().play(chapterPosition);
            onChapterChanged(chapterPosition);
        }
    }

    /**
     * Chapter-change hook; it does nothing.
     */
    public final void onChapterChanged(int position) {
    }

    /**
     * 广告倒计时
     */
    public volatile int countdown = 6;

    /**
     * Set to 2 by event type 8; the next onResume resets it to 1 and reloads the position "9" ad.
     */
    public int adPending = 1;

    /**
     * Stays 1 until the first onResume completes, so that first resume never reloads the position
     * "10" ad.
     */
    public int resumeFlag = 1;

    /**
     * 广播界面
     */
    public View adView;

    /**
     * 广告视图容器
     */
    public RelativeLayout adLayout;

    /**
     * Background ticker that sleeps about one second per step and sends only empty messages to the
     * handler. While playState is 1, it sends message 2 once, when the counter reaches 1, and then
     * exits. Example from 6: the counter goes 5, 4, 3, 2, 1, so message 2 is sent after four
     * sleeps and the counter becomes -1. With any other playState, message 1 is sent on every tick
     * until the counter reaches 0.
     */
    public class CountdownThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (countdown > 0) {
                countdown--;
                if (playState == 1) {
                    if (countdown == 1) {
                        handler.sendEmptyMessage(2);
                        countdown = -1;
                    }
                } else {
                    handler.sendEmptyMessage(1);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int pollCount = 0;

    /**
     * 加载广告位9
     */
    public final void loadFirstNativeAd() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            canListen = true;
            bookButtomView.setCanListen(canListen);
            return;
        }
        adType = "1";
        if (canListen) {
            adType = "2";
        }
        QqjAdSdk.release("9");
        HashMap<String, String> appDataMap = BaseRequestParams.getParams(null);
        int width = ScreenUtils.pxToDp((int) ScreenHelper.getInstance(this).screenShortSide) - 36;
        QqjAdConf adConf = new QqjAdConf.Builder()
                .setPosition("9")
                .setAdSize(width, 0)
                .setAppDataMap(appDataMap)
                .build();
        QqjAdSdk.showNativeAd(adConf, this, new ListenBookAdListener(this, "9"));
    }

    /**
     * 加载广告位10
     */
    public final void loadSecondNativeAd() {
        if (adLoadState == 2) {
            return;
        }
        QqjAdSdk.release("10");
        HashMap<String, String> appDataMap = BaseRequestParams.getParams(null);
        int width = ScreenUtils.pxToDp((int) ScreenHelper.getInstance(this).screenShortSide) - 36;
        QqjAdConf adConf = new QqjAdConf.Builder()
                .setPosition("10")
                .setAdSize(width, 0)
                .setAppDataMap(appDataMap)
                .build();
        QqjAdSdk.showNativeAd(adConf, this, new ListenBannerAdListener(this, "10"));
    }

    public RelativeLayout topAdLayout;

    /**
     * Receives the countdown messages from CountdownThread; onDestroy clears its queue so no
     * pending message reaches a destroyed screen.
     */
    public Handler handler = new ListenBookHandler(this);

    public TextView closeTv;

    /**
     * Read by CountdownThread to pick between its two message modes; only its initial value is set
     * in this class.
     */
    public int playState = 1;

    public com.r0adkll.slidr.model.SlidrConfig config;

    public DownAudioListView downloadListView;

    /**
     * When set to 2, loadSecondNativeAd returns without loading.
     */
    public int adLoadState = 1;

    /**
     * Back only finishes and leaves audio running, while the exit button first asks the service to
     * quit and report the current chapter. The close label collapses the ad and starts playback if
     * nothing is playing. The free-listening label opens an H5 page for logged-in users and the
     * login screen otherwise.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linsten_book_back_iv) {
            finish();
        } else if (v.getId() == R.id.linsten_book_more_iv) {
            ListenTopMoreView topMoreView = new ListenTopMoreView(this);
            PopupManager.getInstance().showBelow(ffv, topMoreView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topMoreView.setCallBack(new ListenMenuClickListener(this));
        } else if (v.getId() == R.id.linsten_book_out_iv) {
            if (PlayServiceLocator.get().getPlayService() != null) {
                PlayServiceLocator.get().getPlayService().quitAndReport(collBookBean.get_id(), chapterPosition);
            }
            finish();
        } else if (v.getId() == R.id.listen_close_tv) {
            collapseTopAd();
            if (!PlayServiceLocator.get().getPlayService().isPlaying()) {
                startIvAnima();
                playing = true;
                bookButtomView.setPlayImage(playing);
                PlayService.launch(this, "TYPE_START_PAUSE", collBookBean.get_id(), chapterPosition);
            }
        } else if (v.getId() == R.id.listen_vip_mian_tv) {
            if (UserSession.getInstance().isLogin()) {
                JumpRouter.openH5Page(this, 6, null);
            } else {
                LoginActivity.invoke(this, 1);
            }
        }
    }

    public View heightView;

    /**
     * Allows listening even when there is no ad view to hide, then animates an int from 350 dp
     * down to 0 over 450 ms; TopAdAnimListener applies each value.
     */
    public final void collapseTopAd() {
        canListen = true;
        closeTv.setVisibility(View.GONE);
        mianTv.setVisibility(View.GONE);
        if (bookButtomView != null) {
            bookButtomView.setCanListen(canListen);
        }
        if (topAdLayout == null || adView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(ScreenUtils.dpToPx(350), 0);
        animator.addUpdateListener(new TopAdAnimListener(this));
        animator.setTarget(adView);
        animator.setDuration(450L);
        animator.start();
    }

    /**
     * Runs after onCreate, so the bound views exist; it links the progress bar to its time label
     * and attaches Slidr so a swipe from the top edge, within 20 percent of the screen, closes the
     * screen. A fling faster than 2400 or a drag past 25 percent of the height counts as a close,
     * and the black scrim fades from 0.8 alpha to 0.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        listenProssBarView2.setTime2(timeTv2);
        com.r0adkll.slidr.model.SlidrConfig.Builder builder = new com.r0adkll.slidr.model.SlidrConfig.Builder();
        builder.position(SlidrPosition.TOP);
        builder.sensitivity(1.0f);
        builder.scrimColor(Color.BLACK);
        builder.scrimStartAlpha(0.8f);
        builder.scrimEndAlpha(0.00f);
        builder.velocityThreshold(2400f);
        builder.distanceThreshold(0.25f);
        builder.edge(true);
        builder.edgeSize(0.2f);
        config = builder.build();
        com.r0adkll.slidr.Slidr.attach(this, config);
        StatusBarHelper.setTranslucentStatus(this);
    }

    /**
     * Play mode 2 is set in onPause, so finding it here means the screen is coming back. In that
     * case position "9" gets a 3-second countdown and reloads only when adPending is 2, and
     * position "10" reloads only after the first resume. The mode is then set to 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PlayServiceLocator.get().getPlayService() == null) {
            startService(new Intent(ListenBookActivity.this, PlayService.class));
        }
        if (PlayServiceLocator.get().getPlayService() != null) {
            if (PlayServiceLocator.get().getPlayService().getPlayMode() == 2) {
                if (AdPositionUtil.isAdAvailable(9)) {
                    countdown = 3;
                    if (adPending == 2) {
                        adPending = 1;
                        loadFirstNativeAd();
                    }
                }
                if (AdPositionUtil.isAdAvailable(10) && resumeFlag == 2) {
                    loadSecondNativeAd();
                }
            }
            PlayServiceLocator.get().getPlayService().setPlayMode(1);
        }
        resumeFlag = 2;
    }

    /**
     * Sets play mode 2 so onResume can tell the screen is returning. Progress is saved only when
     * the chapter differs from the one opened: the bean is updated with page 0 and the percent
     * from getProStr, posted on EventBus, written by CollBookUpdateThread and sent to the
     * bookshelf with the old position.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (PlayServiceLocator.get().getPlayService() != null) {
            PlayServiceLocator.get().getPlayService().setPlayMode(2);
        }
        if (readbookPosition != chapterPosition) {
            collBookBean.setRead_chapter(chapterPosition);
            collBookBean.setPageposi(0);
            collBookBean.setRead_prop(getProStr());
            collBookBean.setLastRead(System.currentTimeMillis());
            collBookBean.setRead_last_chapter_page("0");
            EventBus.getDefault().post(new CollBookWrapper(collBookBean));
            new CollBookUpdateThread(this).start();
            ApiRequests.updateBookShelf(collBookBean, "", null, readbookPosition);
        }
    }

    /**
     * Percent read as (chapter + 1) / chapter count × 100, formatted to two decimals; chapter 4 of
     * 8 gives 5 / 8 × 100 = 62.5. Any exception returns "0".
     */
    public String getProStr() {
        try {
            return NumberFormatUtils.formatTwoDecimals(((Double.parseDouble((chapterPosition + 1) + "") / bookChapterBeans.size()) * 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Setting countdown to -1 ends the ticker loop at its next check. Handler messages and the
     * chapter subscription are dropped, play mode 3 is set on the service, and EventBus is
     * unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countdown = -1;
        handler.removeCallbacksAndMessages(null);
        mCompositeDisposable.dispose();
        if (PlayServiceLocator.get().getPlayService() != null) {
            PlayServiceLocator.get().getPlayService().setPlayMode(3);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the rotation animation on the cover container; stopIvAnima clears it.
     */
    public final void startIvAnima() {
        if (waiLay != null) {
            //开始动画
            Animation animatio = AnimationUtils.loadAnimation(this, R.anim.anim_rotate2);
            waiLay.startAnimation(animatio);
        }
    }

    public final void stopIvAnima() {
        //暂停
        if (waiLay != null) {
            waiLay.clearAnimation();
        }
    }

    /**
     * 所有音色集合
     */
    public ArrayList<TimbreItemBean> listenYinSeBeans = new ArrayList<>();

    /**
     * Replaces the timbre list and picks the selection. A stored "timbreid" is matched by numeric
     * id; a non-numeric value makes parseInt throw NumberFormatException, and with no match the
     * previous timbrePosition is kept. Without a stored id, the first default timbre is chosen and
     * its id is stored.
     */
    @Override
    public void showTimbres(ArrayList<TimbreItemBean> listenYinSeBeans) {
        this.listenYinSeBeans.clear();
        this.listenYinSeBeans.addAll(listenYinSeBeans);
        String firterType = SystemInfoStore.getInstance().getStringValue("timbreid");
        if (!TextUtils.isEmpty(firterType)) {
            for (int i = 0; i < this.listenYinSeBeans.size(); i++) {
                if (Integer.parseInt("" + firterType) == this.listenYinSeBeans.get(i).getId()) {
                    timbrePosition = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < this.listenYinSeBeans.size(); i++) {
                if (this.listenYinSeBeans.get(i).getIs_default() == 1) {
                    timbrePosition = i;
                    SystemInfoStore.getInstance().putString("timbreid", this.listenYinSeBeans.get(timbrePosition).getId() + "");
                    break;
                }
            }
        }
        bookButtomView.setListenYinSeBeans(this.listenYinSeBeans, timbrePosition);
    }

    /**
     * Plays the same slide-from-bottom transition as invoke, on the parent when one exists.
     */
    @Override
    public void finish() {
        super.finish();
        if (getParent() != null) {
            getParent().overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        } else {
            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }
    }

    /**
     * One DownAudioListView is reused across dialogs so download events keep reaching it. Data is
     * set only after timbres have loaded, using the current timbre.
     */
    public final void showDownloadDialog() {
        if (downloadListView == null) {
            downloadListView = new DownAudioListView(ListenBookActivity.this);
        }
        ButtomDialogView dialogView = new ButtomDialogView(ListenBookActivity.this, downloadListView);
        dialogView.show();
        downloadListView.setButtomDialogView(dialogView);
        if (listenYinSeBeans.size() > 0) {
            downloadListView.setData(collBookBean.get_id(), bookChapterBeans, listenYinSeBeans.get(timbrePosition));
        }
    }

    /**
     * Static accessors let helper listeners and threads read and change this screen's state.
     */
    public static int getChapterPosition(ListenBookActivity a) { return a.chapterPosition; }
    public static CollBookBean getCollBookBean(ListenBookActivity a) { return a.collBookBean; }
    public static boolean isCanListen(ListenBookActivity a) { return a.canListen; }
    public static void setCanListen(ListenBookActivity a, boolean v) { a.canListen = v; }
    public static List<BookChapterBean> getBookChapterBeans(ListenBookActivity a) { return a.bookChapterBeans; }
    public static boolean isPlaying2(ListenBookActivity a) { return a.playing; }
    public static void setPlaying(ListenBookActivity a, boolean v) { a.playing = v; }
    public static int getCountdown(ListenBookActivity a) { return a.countdown; }
    public static void setCountdown(ListenBookActivity a, int v) { a.countdown = v; }
    public static void setAdLoadState(ListenBookActivity a, int v) { a.adLoadState = v; }
    public static void callCollapseTopAd(ListenBookActivity a) { a.collapseTopAd(); }
    public static void callShowDownloadDialog(ListenBookActivity a) { a.showDownloadDialog(); }
    public static void callOnChapterChanged(ListenBookActivity a, int position) { a.onChapterChanged(position); }
}
