/*
 * Shows one book's detail page: it reads the book id and optional config from the launching
 * intent, asks the presenter for the book, its chapters and related books, and fills the views as
 * the presenter calls back through showCollBook, showChapters and showBookList. Colours come from
 * the reader's current PageStyle, which initView2 loads before anything paints with it. EventBus
 * events update the page while it is open: shelf-added and background changes arrive as
 * IndexHolder, download progress as DownloadState. Clicks are routed through onClick to reading,
 * listening, shelf, download (gated by membership and an ad dialog), the chapter drawer, and
 * scoring. Small static accessors let the separate listener classes read and change this
 * activity's state.
 */
package com.pelsavo.novel.ui.book;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.CreatePresenter;
import app.book.items.RelatedAdapter;
import app.book.listeners.BookDetailsRetryClickListener;
import app.book.listeners.BookDetailsCataCallback;
import app.book.listeners.BookDetailsTouchListener;
import app.book.listeners.BookTagAdapter;
import app.book.listeners.BookShelfCallback;
import app.book.listeners.GotoAdVideoCallback;
import app.book.listeners.BookDetailsRefreshCallback;
import app.book.listeners.ShareClickListener;
import app.book.listeners.ScrollAlphaListener;
import app.book.listeners.BookDetailsFlingListener;
import app.book.BookShelfHelper;
import app.book.BookConverter;
import app.comment.CommentScore;
import app.nav.JumpRouter;
import app.nav.NumberFormatUtils;
import app.nav.FontUtils;
import app.nav.ScreenHelper;
import app.timing.ReadTimer;
import app.core2.ApiRequests;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.core2.EventReporter;
import app.core2.DeviceInfo;
import app.novel.reader.view.BookShelfView;
import app.events.IndexHolder;
import app.bean.download.DownloadState;
import ad.download.DebugLog;
import app.image.ImageLoader;
import ad.loader2.AdPositionUtil;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.book.BookDeatialLineView;
import com.pelsavo.novel.customview.book.XuLineView;
import com.pelsavo.novel.customview.book.ratingstar.RatingStarView;
import com.pelsavo.novel.customview.book.read.ReadCataView;
import com.pelsavo.novel.customview.common.NewShareView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.customview.dialog.GotoAdVideoDialog;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.view.PageStyle;
import com.pelsavo.novel.pagereader.view.TxtChapter;
import com.pelsavo.novel.precenter.book.BookDeatialPrecenter;
import com.pelsavo.novel.service.DownBookSercive;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is created from this annotation by the MVP base, so getPresenter() in initView2
 * returns a BookDeatialPrecenter.
 */
@CreatePresenter(BookDeatialPrecenter.class)
public class BookDetailsActivity extends BaseMvpActivity<BookShelfView, BookDeatialPrecenter>
        implements View.OnClickListener, BookShelfView {

    public static final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_SETTINGS"};
    /**
     * Chapter list shared with readCataView: showChapters refills it in place and hands the same
     * list to the drawer again.
     */
    public List<TxtChapter> listadapter = new ArrayList<>();
    public String bookid;
    public ImageView zuohuaLay;
    public TextView shareTv, downTv;
    public ImageView downIv;
    public ImageView muluIv;
    public TextView muluTv;
    public RecyclerView recyclerView;
    public RelatedAdapter adapter;
    /**
     * Backing list for the related-books adapter; showBookList mutates it in place so the adapter
     * sees the new rows.
     */
    public ArrayList<BookItemBean> bookItemBeans = new ArrayList<>();
    public CollBookBean collBookBean;
    public TextView addbookTv;
    public TextView msgTv, desTv, authTv;
    public RatingStarView starView;
    public TextView pingfenTv, pingfenTv2, mingciTv, mingciTv2, liucunTv, liucunTv2, looknumberTv, looknumberTv2;
    public GestureDetector mGestureDetector;
    public RelativeLayout bgLay, goldLay;
    /**
     * time and goldReward come from the intent extras "time" and "gold"; startA puts neither, so a
     * launch through it leaves time empty and the gold bar stays hidden.
     */
    public String time, goldReward = "";
    public boolean adEnabled = true;

    /**
     * Both branches build the same intent with the extras initView2 reads back ("bookid",
     * "configbean"); the cast only changes which object starts the activity.
     */
    public static void startA(Context context, String bookid, BookConfig bookConfig) {
        if (context instanceof BaseMvpActivity) {
            BaseMvpActivity activity = (BaseMvpActivity) context;
            Intent intent = new Intent(activity, BookDetailsActivity.class);
            intent.putExtra("bookid", bookid);
            intent.putExtra("configbean", bookConfig);
            activity.startActivity(intent);

        } else {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("bookid", bookid);
            intent.putExtra("configbean", bookConfig);
            context.startActivity(intent);
        }
    }

    public ImageView backIv;

    public RelativeLayout listenbuBg;
    public ImageView imageView;
    public ImageView addbookIv;
    public ImageView huaIv;
    public TextView weiquanTv, xiangguanTv, lianzhaiTv, nameTv;
    public BookDeatialLineView bookDeatialLineView;
    public XuLineView xuview;
    public CardView jianjieCardview;
    public LinearLayout mingciLay, pingfenLay;
    public TextView goldTv, listennumTv;
    public ReadCataView readCataView;
    public ImageView jianjieIv1, jianjieIv2, jianjieIv3;
    public ImageView shareIv;
    public TagFlowLayout tagCloudLayout;
    public ImageView authIv;
    public FrameLayout topIvLay;
    public ImageView topIv, topIv2;
    public LinearLayout jianjieLay;

    @Override
    public void onError2(String errorMsg) {
        super.onError2(errorMsg);
        // After the base handling, a network error view is shown whose retry listener holds this
        // activity so it can ask for the book again.
        showNetWorkErrorView(new BookDetailsRetryClickListener(BookDetailsActivity.this));
    }

    public final void initDrawer() {
        // The drawer is locked closed so a swipe cannot open it; the catalogue only opens through
        // the menu click in onClick, which calls openDrawer directly.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);
        // At this point listadapter is still empty; showChapters fills it and refreshes the drawer
        // again once chapters arrive.
        readCataView.refreshItems(listadapter, bookid);
    }

    public DrawerLayout drawerLayout;
    public NestedScrollView scrollView;

    public final void initGestureDetector() {
        // The fling listener gets this activity; gestures reach the detector from
        // dispatchTouchEvent and onTouchEvent.
        mGestureDetector = new GestureDetector(this, new BookDetailsFlingListener(BookDetailsActivity.this));
    }


    /**
     * 监听事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookDeatialEvent(IndexHolder downBook) {
        // Index 1 repaints the background from pageStyle; index 2 switches the shelf button to its
        // added state, matching what showCollBook shows for a book already on the shelf. Other
        // indexes are ignored.
        if (null != downBook) {
            if (downBook.getIndex() == 1) {
                bgLay.setBackgroundColor(pageStyle.getBgColor());
            } else if (downBook.getIndex() == 2) {
                addbookTv.setText("已加入书架");
                addbookIv.setVisibility(View.GONE);
                addbookTv.setTextColor(pageStyle.getOtherColor());

            }

        }
    }


    public final void initLayoutSizes() {
        RelativeLayout bookdeatial_h_view = findViewById(R.id.bookdeatial_h_view);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        bookdeatial_h_view.measure(w, h);
        int height = bookdeatial_h_view.getMeasuredHeight();
        int screenHeight = ScreenHelper.getInstance(this).getRealScreenHeight(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; both sizes are then overwritten with the
        // real screen height and the screen's short side.
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -2);

        scrollParams.height = screenHeight;
        scrollParams.width = (int) ScreenHelper.getInstance(this).screenShortSide;
        scrollView.setLayoutParams(scrollParams);
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(-1, -2);
        topParams.width = (int) ScreenHelper.getInstance(this).screenShortSide;
        // The banner keeps a 360 by 202.5 aspect ratio of the short side, e.g. a 1080-pixel short
        // side gives 1080 / 360 * 202.5 = 607.5, cast to 607.
        topParams.height = (int) ((ScreenHelper.getInstance(this).screenShortSide / 360.0) * 202.5);
        topIvLay.setLayoutParams(topParams);
    }

    @Override
    public void complete() {
        super.complete();
        // complete() is the presenter's end-of-request signal; it removes the loading view that
        // initView2 shows before requesting the book.
        hideLoadingView();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, so initView2 calls this only on M or
     * newer.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initScrollListener() {
        scrollView.setOnScrollChangeListener(new ScrollAlphaListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is fed to the gesture detector first, but its result is ignored and normal
        // dispatch always runs, so child views still receive the event.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public PageStyle pageStyle;

    /**
     * Must run after pageStyle is set and after adapter is created, since both are dereferenced
     * here; initView2 keeps that order. fontColor is used for headline numbers, the detail font
     * colour for body text, and otherColor for labels and icon tints.
     */
    public final void applyPageStyle() {
        int fontcolor2 = pageStyle.getFontColor();
        int bookdeatialfontcolor = pageStyle.getBookdeatialfontcolor();
        nameTv.setTextColor(fontcolor2);
        pingfenTv.setTextColor(fontcolor2);
        mingciTv.setTextColor(fontcolor2);
        liucunTv.setTextColor(fontcolor2);
        looknumberTv.setTextColor(fontcolor2);
        jianjieLay.setBackgroundColor(pageStyle.getProssBarColor());
        pingfenTv2.setTextColor(pageStyle.getOtherColor());
        mingciTv2.setTextColor(pageStyle.getOtherColor());
        liucunTv2.setTextColor(pageStyle.getOtherColor());
        looknumberTv2.setTextColor(pageStyle.getOtherColor());
        jianjieCardview.setCardBackgroundColor(pageStyle.getBgColor());
        xiangguanTv.setTextColor(fontcolor2);
        starView.setStarColor(fontcolor2, pageStyle.getOtherColor(), pageStyle.getOtherColor());
        adapter.setColors(pageStyle.getFontColor(), pageStyle.getOtherColor());
        backIv.setImageResource(pageStyle.getBookdeatialbackIv());
        xuview.setColor(pageStyle.getLineColor());
        bookDeatialLineView.setColor(pageStyle.getLineColor());
        weiquanTv.setTextColor(bookdeatialfontcolor);
        jianjieIv1.setColorFilter(pageStyle.getOtherColor());
        jianjieIv2.setColorFilter(pageStyle.getOtherColor());
        jianjieIv3.setColorFilter(pageStyle.getOtherColor());
        downIv.setColorFilter(pageStyle.getOtherColor());
        muluIv.setColorFilter(pageStyle.getOtherColor());
        shareIv.setColorFilter(pageStyle.getOtherColor());
        addbookIv.setColorFilter(pageStyle.getOtherColor());
        huaIv.setColorFilter(pageStyle.getOtherColor());
        authIv.setColorFilter(pageStyle.getFontColor());
        goldTv.setBackgroundColor(pageStyle.getProssBarColor());
        goldTv.setTextColor(bookdeatialfontcolor);
        lianzhaiTv.setTextColor(bookdeatialfontcolor);
        msgTv.setTextColor(bookdeatialfontcolor);
        desTv.setTextColor(bookdeatialfontcolor);
        downTv.setTextColor(bookdeatialfontcolor);
        shareTv.setTextColor(bookdeatialfontcolor);
        muluTv.setTextColor(bookdeatialfontcolor);
        authTv.setTextColor(bookdeatialfontcolor);
        goldTv.setTextColor(bookdeatialfontcolor);
        bgLay.setBackgroundColor(pageStyle.getBgColor());

    }

    public BookConfig bookConfig;

    @Override
    public void showBookList(ArrayList<BookItemBean> data) {
        // The list is cleared and refilled rather than replaced because the adapter holds a
        // reference to bookItemBeans.
        bookItemBeans.clear();
        bookItemBeans.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back first closes an open catalogue drawer; only a second back with the drawer closed
        // finishes the page.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            finish();
        }
    }

    /**
     * Starts at 1; the download branch of onClick skips the ad dialog only when it equals 2, which
     * setAdState sets from the listener classes.
     */
    public int adState = 1;

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.book_deatial_return_iv) {
            finish();
        } else if (v.getId() == R.id.book_deatial_share_tv || v.getId() == R.id.book_deatial_share_iv) {
            share();
            EventReporter.startBookshelfEvent(14, bookid);
        } else if (v.getId() == R.id.bookdeatial_zuohua_lay) {
            if (null != collBookBean) {
                finish();
                JumpRouter.closeReadActivities();
                ReadActivity.startActivity(BookDetailsActivity.this, collBookBean, bookConfig);
            }
        } else if (R.id.book_deatial_addbook_tv == v.getId() || v.getId() == R.id.book_deatial_addbook_iv) {
            // The loading dialog opens before the check; when the book is not loaded yet or
            // already on the shelf it is dismissed at once and no request is sent.
            showLoadDialog("正在添加书架...");
            if (null != collBookBean && !BookShelfHelper.isOnShelf(bookid)) {
                ApiRequests.addToBookShelf(BookDetailsActivity.this, bookid, "detail", new BookShelfCallback(this));
            } else {
                dismissLoadDialog();
            }
        } else if (v.getId() == R.id.book_deatial_down_tv || v.getId() == R.id.book_deatial_down_iv) {
            if (null != collBookBean) {
                // The label text doubles as the downloaded flag; it is set by initView2 from the
                // stored download task and by the DownloadState event.
                if (downTv.getText().toString().equals("已下载")) {
                    BaseApplication.getInstance().showToast("请勿重复下载");
                } else {
                    if (DeviceInfo.initialized) {
                        BaseApplication.getInstance().showToast("正在下载书本，请稍后操作");

                    } else {
                        if (UserSession.isMember()) {
                            Intent intent = new Intent(BookDetailsActivity.this, DownBookSercive.class);
                            intent.putExtra("bookid", bookid);
                            startService(intent);
                            EventReporter.reportBookEvent(16, bookid, "0");

                        } else {
                            boolean shoWad = AdPositionUtil.isAdAvailable(5);
                            if (!shoWad) {
                                Intent intent = new Intent(BookDetailsActivity.this, DownBookSercive.class);
                                intent.putExtra("bookid", bookid);
                                startService(intent);
                                EventReporter.reportBookEvent(16, bookid, "0");
                            } else {
                                if (adState == 2) {
                                    Intent intent = new Intent(BookDetailsActivity.this, DownBookSercive.class);
                                    intent.putExtra("bookid", bookid);
                                    startService(intent);
                                    EventReporter.reportBookEvent(16, bookid, "0");
                                } else {
                                    GotoAdVideoDialog gotoAdVideoDialog = new GotoAdVideoDialog(this);
                                    gotoAdVideoDialog.show();
                                    gotoAdVideoDialog.setGotoAdCallBack(new GotoAdVideoCallback(this));
                                }
                                // Event 15 is reported whenever ad slot 5 is available, whether
                                // the download started or the dialog opened; direct starts report
                                // event 16.
                                EventReporter.reportBookEvent(15, bookid, "0");
                            }
                        }
                    }
                }
            }
        } else if (v.getId() == R.id.book_deatial_auth_tv) {
            AuthorActivity.invoke(BookDetailsActivity.this, bookid);
        } else if (v.getId() == R.id.book_deatial_mulu_tv || v.getId() == R.id.book_deatial_mulu_iv) {

            // Opening by code works even though initDrawer locked the drawer closed against
            // swipes.
            drawerLayout.openDrawer(Gravity.START);
            EventReporter.startMenuEvent(7, bookid, "0");
        } else if (v.getId() == R.id.bookdeatial_pingfen_tv || v.getId() == R.id.bookdeatial_pingfen_lay) {
            showLoadDialog("正在加载,请稍后...");
            // The loading dialog opened here is left for the refresh callback, which receives this
            // activity.
            CommentScore.requestCommentScore(this, bookid, new BookDetailsRefreshCallback(this));
            EventReporter.startBookIntroEvent(6, bookid, "0", "book_intro");
        } else if (v.getId() == R.id.bookdeatial_listen_bg || v.getId() == R.id.book_deatial_iv) {
            if (collBookBean != null)
                ListenBookActivity.invoke(this, collBookBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initView2 before its early return on an empty book id, so this
        // unregister always matches a register.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(time)) {
                // Remaining minutes = time minus getJingpinTime() / 60, with long division, e.g.
                // time "30" and 600 returns 30 - 10 = 20. time must parse as an int or parseInt
                // throws.
                goldTv.setText("再读" + (Integer.parseInt(time) - (ReadTimer.getJingpinTime() / 60L)) + "分钟，可领" + goldReward + "金币");
            }
            // The gold bar shows only for a logged-in user with a time value and when the stored
            // "jingpingmytag" flag is not 2.
            if (TextUtils.isEmpty(time) || SystemInfoStore.getInstance().getIntValue("jingpingmytag") == 2) {
                goldLay.setVisibility(View.GONE);
            } else {
                goldLay.setVisibility(View.VISIBLE);
            }
        } else {
            goldTv.setText("登录赚金币");
            goldLay.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a detector exists its result is returned and the default handling is skipped.
        return this.mGestureDetector != null ? this.mGestureDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }


    public final void share() {
        NewShareView newShareView = new NewShareView(this);
        ButtomDialogView buMyDialodView = new ButtomDialogView(this, newShareView);
        buMyDialodView.show();
        // The click listener gets the dialog so it can close it after a share target is chosen.
        newShareView.setShareButtonClick(new ShareClickListener(BookDetailsActivity.this, buMyDialodView));
    }


    /**
     * 监听事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookDeatialEvent(DownloadState downBook) {
        // Events for other books are ignored. State 1 shows progress with two decimals, 2 marks
        // the book downloaded, and any other state shows the failure label.
        if (null != downBook) {
            if (bookid.equals(downBook.getBookId())) {
                if (downBook.getState() == 1) {
                    //正在下载
                    downTv.setText("下载" + NumberFormatUtils.formatTwoDecimals(downBook.getProgress()) + "%");

                } else if (downBook.getState() == 2) {
                    downTv.setText("已下载");
                } else {
                    downTv.setText("下载失败");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_deatial_layout;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        StatusBarHelper.applyTransparent(this);
        // pageStyle is loaded first because applyPageStyle and the EventBus handlers read it.
        pageStyle = PageStyle.getInstance(ReadSettingManager.getInstance().getPageStyleIndex());
        EventBus.getDefault().register(this);
        bookid = getIntent().getStringExtra("bookid");
        bookConfig = (BookConfig) getIntent().getSerializableExtra("configbean");

        EventReporter.reportOpenBookDetail(BookDetailsActivity.this, bookid);
        time = getIntent().getStringExtra("time");
        goldReward = getIntent().getStringExtra("gold");

        // With no book id the page stays open but empty: nothing is requested and no listeners are
        // wired.
        if (TextUtils.isEmpty(bookid)) {
            BaseApplication.getInstance().showToast("找不到该书");
            return;
        }
        initThreeLogin();

        // On Lollipop and later the status bar is made transparent and content laid out behind it;
        // on KitKat the translucent-status flag is the only option.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ReadTimer.getInstance().checkDayReset();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RelatedAdapter(this, bookItemBeans);
        recyclerView.setAdapter(adapter);
        backIv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        // The share text and icon get listeners but are hidden, so onClick's share branch is not
        // reachable from them while hidden.
        shareTv.setVisibility(View.GONE);
        shareIv.setVisibility(View.GONE);
        shareIv.setOnClickListener(this);
        downTv.setOnClickListener(this);
        downIv.setOnClickListener(this);
        muluTv.setOnClickListener(this);
        muluIv.setOnClickListener(this);
        addbookTv.setOnClickListener(this);
        zuohuaLay.setOnClickListener(this);
        goldTv.setOnClickListener(this);
        authTv.setOnClickListener(this);
        addbookIv.setOnClickListener(this);
        imageView.setOnClickListener(this);
        listenbuBg.setOnClickListener(this);
        pingfenLay.setOnClickListener(this);
        // mutate() gives this view its own drawable copy so the alpha of 150 out of 255 does not
        // change other views sharing the same background resource.
        listenbuBg.getBackground().mutate().setAlpha(150);

        // Sets only the label text; whether the gold bar is visible is decided in onResume, which
        // runs after this and recomputes the same text.
        if (UserSession.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(time)) {
                goldTv.setText("再读" + (Integer.parseInt(time) - (ReadTimer.getJingpinTime() / 60L)) + "分钟，可领" + goldReward + "金币");
            }
        } else {
            if (!TextUtils.isEmpty(time)) {
                goldTv.setText("登录赚金币");
            }
        }

        initLayoutSizes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initScrollListener();
        }

        // Chapters are not loaded yet, so this only locks the drawer and shows an empty catalogue
        // until showChapters.
        initDrawer();
        // The loading view stays until the presenter calls complete().
        showLoadingView();
        getPresenter().getBookDeatial(bookid);
        initGestureDetector();

        // A stored download task in state 2 marks the book as already downloaded, which the
        // download click branch checks through this label.
        if (null != BookRepository.getInstance().getBookDownTask(bookid) && BookRepository.getInstance().getBookDownTask(bookid).getDownState() == 2) {
            downTv.setText("已下载");
        }
        readCataView.setCataCallback(new BookDetailsCataCallback(BookDetailsActivity.this));
        getPresenter().searchOther(bookid);

        FontUtils.applyBarlowFont(BookDetailsActivity.this, pingfenTv);
        FontUtils.applyBarlowFont(BookDetailsActivity.this, mingciTv);
        FontUtils.applyBarlowFont(BookDetailsActivity.this, looknumberTv);
        applyPageStyle();
        recyclerView.setOnTouchListener(new BookDetailsTouchListener(this));
    }

    @Override
    public void showChapters(ArrayList<TxtChapter> chapters) {
        listadapter.clear();
        listadapter.addAll(chapters);
        readCataView.refreshItems(listadapter, bookid);
        try {
            // Index 0 and out-of-range values are not scrolled to, e.g. read_chapter 5 with 120
            // chapters scrolls to the sixth entry's chapter number. If chapters arrive before
            // showCollBook, collBookBean is null and the catch absorbs the failure.
            int read_chapter = collBookBean.getRead_chapter();
            if (read_chapter > 0 && read_chapter < listadapter.size()) {
                readCataView.scrollPosi(listadapter.get(read_chapter).getChapter_num());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showCollBook(CollBookBean bean) {
        hideNetWorkErrorView();
        if (null != bean) {
            this.collBookBean = bean;
            // A book with no local record gets default reading state and is saved; a book already
            // stored is merged with the fresh data through copyBookInfo, given a user-book record
            // if it lacks one, updated, and becomes collBookBean, so the stored object is used
            // from then on.
            CollBookBean bean2 = BookRepository.getInstance().getCollBook(bookid);
            if (null == bean2) {
                bean.setShelfstate(0);
                bean.setOpenread(3);
                bean.setLastRead(System.currentTimeMillis());
                bean.setHanveReadNumber("0");
                bean.setLastChapter("1");
                // The server flag is_bookrack equal to 1 marks a new book as already on the shelf.
                if (bean.getIs_bookrack() == 1) {
                    bean.setShelfstate(1);
                }
                if (TextUtils.isEmpty(bean.getRead_words())) {
                    bean.setRead_words("0");
                }
                BookRepository.getInstance().saveNewCollBook(this.collBookBean);

            } else {
                BookConverter.copyBookInfo(bean, bean2);
                DebugLog.error("oollll====" + bean2.getName());
                if (BookRepository.getInstance().getUserBookBean(bookid) == null) {
                    BookRepository.getInstance().saveUserBook(bean2, 0);
                }
                BookRepository.getInstance().updateCollBook(bean2);
                this.collBookBean = bean2;
            }
            // Some labels read collBookBean (the stored record after a merge) and others the fresh
            // bean; for a new book both are the same object.
            listennumTv.setText(" " + collBookBean.getListen_num());
            if (TextUtils.isEmpty(bean.getRcm_lang())) {
                jianjieCardview.setVisibility(View.GONE);
            } else {
                jianjieCardview.setVisibility(View.VISIBLE);
                msgTv.setText("" + bean.getRcm_lang());
            }
            nameTv.setText(bean.getName());
            pingfenTv.setText(bean.getScore());
            looknumberTv.setText(bean.getLooking_num());
            // The rank row is hidden when rank is empty, "0" or "Top0"; the hidden row's name
            // label is still set below.
            if (!"Top0".equals(bean.getRank()) && !"0".equals(bean.getRank()) && !TextUtils.isEmpty(bean.getRank())) {
                mingciTv.setText(bean.getRank());
            } else {
                mingciTv.setVisibility(View.GONE);
                mingciTv2.setVisibility(View.GONE);
                mingciLay.setVisibility(View.GONE);
            }
            mingciTv2.setText(bean.getRank_name());
            pingfenTv2.setText(bean.getScore_name());
            liucunTv.setText("" + collBookBean.getKeep_rate());
            if (TextUtils.isEmpty(collBookBean.getScore())) {
                starView.setRating(0);
            } else {
                // Score is out of ten and the stars out of five, e.g. "8.6" gives 4.3 stars; an
                // empty score gives 0, and any other non-numeric text makes parseFloat throw.
                starView.setRating(Float.parseFloat(collBookBean.getScore()) / 2);
            }
            authTv.setText(bean.getAuthor());
            lianzhaiTv.setText(bean.getStatus_text() + " · 最新" + bean.getLast_chapter_name());
            readCataView.setNameTxt(bean.getName(), bean.getStatus_text() + " · 共" + bean.getChapter_count() + "章");
            if (null != bookConfig) {
                readCataView.setTypetag(bookConfig.getType());
            }
            ImageLoader.loadImage(2, this, bean.getCover(), imageView);
            desTv.setText("简介：" + bean.getIntro());
            if (!TextUtils.isEmpty(bean.getTags())) {
                // Entries that are empty or a single space are dropped, e.g. "fantasy,,city, "
                // gives [fantasy, city]; other whitespace is kept as is.
                String[] tags = bean.getTags().split(",");
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < tags.length; i++) {
                    if (!TextUtils.isEmpty(tags[i]) && !tags[i].equals(" ")) {
                        strings.add(tags[i]);
                    }
                }
                BookTagAdapter tagAdapter = new BookTagAdapter(this, strings);
                tagCloudLayout.setAdapter(tagAdapter);

            }
            // Shelf state is checked by the id on collBookBean, so after a merge it uses the
            // stored record's id.
            if (BookShelfHelper.isOnShelf(collBookBean.get_id())) {
                addbookTv.setText("已加入书架");
                addbookIv.setVisibility(View.GONE);
                addbookTv.setTextColor(pageStyle.getOtherColor());
            } else {
                addbookTv.setText("书架");
                addbookIv.setVisibility(View.VISIBLE);
                addbookTv.setTextColor(pageStyle.getOtherColor());

            }
        }

        // Also runs when bean is null: with no loaded book or no top banner URL the banner frame
        // is hidden and the fallback image shown instead.
        if (null == collBookBean || TextUtils.isEmpty(collBookBean.getTop_banner())) {
            topIvLay.setVisibility(View.GONE);
            topIv2.setVisibility(View.VISIBLE);
        } else {
            topIvLay.setVisibility(View.VISIBLE);
            topIv2.setVisibility(View.GONE);
            ImageLoader.loadImage(5, this, collBookBean.getTop_banner(), topIv);
        }
    }

    // Accessors used by this page's listener classes.
    public static String getBookId(BookDetailsActivity activity) {
        // The static accessors take the activity as a parameter so the separate listener classes
        // can read and change its fields.
        return activity.bookid;
    }

    public static CollBookBean getBookBean(BookDetailsActivity activity) {
        return activity.collBookBean;
    }

    public static BookConfig getReadSource(BookDetailsActivity activity) {
        return activity.bookConfig;
    }

    public static int setAdState(BookDetailsActivity activity, int state) {
        // Setting 2 lets the next download click start without the ad dialog; the value is
        // returned unchanged.
        activity.adState = state;
        return state;
    }

    public static boolean setTouchActive(BookDetailsActivity activity, boolean adEnabled) {
        // Writes adEnabled, which isBookLoaded reads back; nothing else in this activity reads it.
        activity.adEnabled = adEnabled;
        return adEnabled;
    }

    public static boolean isBookLoaded(BookDetailsActivity activity) {
        return activity.adEnabled;
    }

    public static PageStyle getTheme(BookDetailsActivity activity) {
        return activity.pageStyle;
    }

    public int clickCount = 0;

    public static int getClickCount(BookDetailsActivity activity) {
        return activity.clickCount;
    }

    public static int incrementClickCount(BookDetailsActivity activity) {
        // Pre-increment returns the new count, e.g. 0 becomes 1 and 1 is returned.
        return ++activity.clickCount;
    }
}
