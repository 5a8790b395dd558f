/*
 * Hosts the main tab screen: a ViewPager of fragments driven by a MainTabView, plus handling of
 * launch intents, EventBus events and the back key. initView2 registers for EventBus, builds the
 * fragment list and attaches the pager through startDelayedLoad. It then acts on the intent's type
 * extra to open a book or import a file. Scheme intents go to JumpRouter from onCreate and
 * onNewIntent, with this activity as the AdVideoCallback that may pick a start page. onDestroy
 * unregisters from EventBus and releases the delayed runner.
 */
package com.pelsavo.novel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.tab.TabItem;
import app.base.adapter.FragmentListPagerAdapter;
import app.main.listener.TabSelectListener;
import app.main.listener.PageChangeListener;
import app.main.listener.PageLimitRunnable;
import app.main.listener.MainInitRunnable;
import app.main.listener.BookOpenListener;
import app.main.listener.DialogDismissListener;
import app.main.listener.VideoAdListener;
import app.classify.ui.ClassifyFragment;
import ad.callback.AdVideoCallback;
import app.nav.JumpRouter;
import app.timing.DelayedTaskRunner;
import app.timing.ReadTimer;
import app.core2.ApiRequests;
import app.core2.SystemInfoStore;
import app.core2.AppUpdateChecker;
import app.core2.UserSession;
import app.core2.EventReporter;
import app.core2.RecommendDialogManager;
import app.core2.DeviceInfo;
import app.events.IndexMapHolder;
import app.events.EventMessage;
import app.bean.tab.TagBean;
import app.bean.named.NameBean;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.ad.bean.TheData;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.user.NoticeBean;
import com.pelsavo.novel.customview.MainTabView;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.TxtBookUtils;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.ui.home.fragment.HomeFragment;
import com.pelsavo.novel.ui.login.LoginActivity;
import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;
import com.pelsavo.novel.ui.user.fragment.MineFragment;
import com.pelsavo.novel.ui.welfare.fargment.WelfareFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import ui.statusbar.StatusBarHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity implements AdVideoCallback {
    public RxPermissions helper;
    public ArrayList<TabItem> pendingList = new ArrayList<>();
    public FragmentListPagerAdapter adapter;
    public ViewPager vp;
    public MainTabView tabLayout;

    public long lastBackPressTime;
    /**
     * 0 does nothing, 1 opens a book from book_id and chapter_num, and 2 imports the path extra.
     * It is read again for each new intent.
     */
    public int type =0;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context,MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 0 only for the launch intent dispatched in onCreate. It is set to 1 right after, so every
     * intent from onNewIntent is dispatched with 1.
     */
    public int intentHandled = 0;
    public int currentIndex = 0;
    public DelayedTaskRunner delayedLoad = new DelayedTaskRunner();
    /**
     * -1 means no requested page, and setupViewPager then applies the home-tab rule.
     * onVideoRewardResult replaces it, but setupViewPager reads it only once, when it runs.
     */
    public int pendingPage = -1;

    @Override
    public void onVideoRewardResult(int index) {
        pendingPage = index;
    }

    /**
     * The fixed order gives Home 0 and Classify 1, then Welfare 2, Shelf 3 and Mine 4 when welf_sw
     * is 1, or Shelf 2 and Mine 3 otherwise. Page indexes from events and pendingPage refer to
     * this list. The clear makes the size check always pass, so each call builds fresh fragments.
     */
    public final void initFragments() {
        fragments.clear();
        if(fragments.size()==0) {
            fragments.add(new HomeFragment());
            fragments.add(new ClassifyFragment());
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                fragments.add(new WelfareFragment());
            }
            fragments.add(new ShelfFragment());
            fragments.add(new MineFragment());
        }
    }
    /**
     * Only paths containing ".txt" anywhere are imported; null and empty paths are skipped.
     */
    public final void importBookFromPath(String path) {
        if (!TextUtils.isEmpty(path) && path.contains(".txt")) {
            TxtBookUtils.getInstance().importBook(MainActivity.this, path);
        }
    }
    /**
     * Set in initView2 to the measured height of mymesura_h_lay, and static so other classes can
     * read it.
     */
    public static int height;
    /**
     * The pager is attached right away. The two runnables wait behind delays of 1 and 200 on the
     * runner, and nothing queued runs before start.
     */
    public final void startDelayedLoad() {
        setupViewPager();
        //增加两个延迟任务
        delayedLoad.delay(1L);
        delayedLoad.run(new PageLimitRunnable(MainActivity.this));
        delayedLoad.delay(200L);
        delayedLoad.run(new MainInitRunnable(MainActivity.this));
        delayedLoad.start();
    }
    public final void handleIntentAction() {
        try {
            if (type == 1) {
                String bookId = getIntent().getStringExtra("book_id");
                String chapter = getIntent().getStringExtra("chapter_num");
                // chapter_num counts from 1 and the read position from 0, so "3" gives 2. A
                // missing or non-numeric chapter throws here and is caught below, so nothing opens
                // even when book_id is present.
                int startPosition = Integer.parseInt(chapter) - 1;

                if (!TextUtils.isEmpty(bookId)) {
                    CollBookBean collBook = BookRepository.getInstance().getCollBook(bookId);
                    // A book not stored locally is fetched first, with the start position passed
                    // to BookOpenListener. A stored book has its read chapter saved before
                    // ReadActivity opens.
                    if (collBook == null) {
                        ApiRequests.fetchBookDetail(bookId,new BookOpenListener(MainActivity.this,startPosition));
                    } else {
                        collBook.setRead_chapter(startPosition);
                        BookRepository.getInstance().updateCollBook(collBook);
                        BookConfig bookConfig = new BookConfig.Builder()
                                .setBookId(collBook.get_id())
                                .setType(16)
                                .build();
                        ReadActivity.startActivity(this, collBook, bookConfig);
                    }
                    // Runs after either branch, so any non-empty book_id also adds the book to the
                    // shelf.
                    ApiRequests.addToBookShelf(this, bookId, "dl", null);
                }
            } else if (type == 2) {
                String path = getIntent().getStringExtra("path");
                importBookFromPath(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViewPager() {
        adapter = new FragmentListPagerAdapter<>(this.getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        tabLayout.setMainSelectLinster(new TabSelectListener(this));
        vp.addOnPageChangeListener(new PageChangeListener(this));

        // With no pending page, a home value of 1 opens the shelf tab, which is index 3 with
        // welfare on and 2 without. A null device bean or any other home value stays on index 0
        // and starts event task 2 instead.
        if(pendingPage==-1) {
            if (SystemInfoStore.getInstance().getDeviceBean() != null && SystemInfoStore.getInstance().getDeviceBean().getHome() == 1) {
                if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                    vp.setCurrentItem(3);
                } else {
                    vp.setCurrentItem(2);
                }
            }else{
                EventReporter.startEventTaskD(2,"");
            }
        }else{
            // Values below -1 select nothing, so the pager stays on its first page.
            if(pendingPage>=0){
                vp.setCurrentItem(pendingPage);
            }
        }
    }
    public final void initSpeakingSettings() {
        // Writes 1.0 only when the stored value is exactly -0.1f; any other stored value is kept.
        if (SystemInfoStore.getInstance().getFloatValue("speakingnum") == -0.1f) {
            SystemInfoStore.getInstance().putFloat("speakingnum", 1.0f);
        }

        AppUpdateChecker.checkUpdate(MainActivity.this,false);
        RecommendDialogManager.getInstance().showInApp(this, null);
    }
    @Override
    public void initView2(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        vp = findViewById(R.id.main_vp); tabLayout = findViewById(R.id.main_tab_view);
        helper = new RxPermissions(this);
        StatusBarHelper.setTranslucentStatus(this);
        RelativeLayout relativeLayout=findViewById(R.id.mymesura_h_lay);
        // Zero for both specs means UNSPECIFIED, so the measured height is the layout's natural
        // height before any layout pass.
        relativeLayout.measure(0, 0);

        height=relativeLayout.getMeasuredHeight();
        StatusBarHelper.setStatusBarColor(this);
        // Together with listentime and readadclick below, this resets these stored values each
        // time the activity builds its views.
        SystemInfoStore.getInstance().putInt("adtest",-1);

        Log.d("aidu====", DeviceInfo.getSid());
        initFragments();
        // fragments must be filled first, because setupViewPager passes this list to the adapter.
        startDelayedLoad();
        RecommendDialogManager.getInstance().fetchPopupConfig(this);
        SystemInfoStore.getInstance().putLong("listentime",-1L);
        if(getIntent()!=null){
            // type is read after the pager setup, so only handleIntentAction depends on it.
            type = getIntent().getIntExtra("type",0);
        }
        handleIntentAction();
        if(!TextUtils.isEmpty(UserSession.getInstance().getUid())){



        }
        SystemInfoStore.getInstance().putInt("readadclick",0);
        
        ReadTimer.getInstance().checkDayReset();
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intentHandled is still 0 here, which marks this as the launch intent.
        JumpRouter.dispatchSchemeIntent(this, getIntent(), intentHandled,this);
        intentHandled = 1;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which handleIntentAction reads for
        // book_id, chapter_num and path.
        setIntent(intent);
        JumpRouter.dispatchSchemeIntent(this, intent, intentHandled,this);
        type = intent.getIntExtra("type",0);
        handleIntentAction();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onResume() {
        super.onResume();
        if(UserSession.getInstance().isLogin()) {
            EventBus.getDefault().post(new EventMessage("check_login",""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayedLoad != null) {
            delayedLoad.release();
        }
        // Pairs with the register call in initView2.
        EventBus.getDefault().unregister(MainActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPressTime starts at 0, so the first press never exits. Inside 2000 ms of the
            // last recorded press the process exits. Otherwise the exit dialog is tried first, and
            // the toast and timestamp happen only when showOutApp returns false, so while it
            // returns true no press is timed and none exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                if(!RecommendDialogManager.getInstance().showOutApp(MainActivity.this,new DialogDismissListener(this))) {
                    Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                }
            } else {
                System.exit(0);
            }
            // The back key is always consumed, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qqjAdSdkCallbackEvent(TheData data) {
        // Only ad-click callbacks with non-empty data reach JumpRouter; other TheData events are
        // ignored.
        if (data != null && "novel_callback_ad_click".equals(data.event)) {
            if (!TextUtils.isEmpty(data.data)) {
                JumpRouter.handleJumpType(MainActivity.this,data.data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(IndexMapHolder indexMapHolder) {
        if (indexMapHolder != null) {
            // An index inside the fragment list switches tabs, e.g. 4 opens Mine with welfare on.
            // The list never holds more than five fragments, so 7 and 8 always reach their
            // branches, while 5, 6 and 9 or above show the toast.
            if(indexMapHolder.getIndex()<fragments.size()) {
                currentIndex = indexMapHolder.getIndex();
                vp.setCurrentItem(indexMapHolder.getIndex());
            }else if(indexMapHolder.getIndex()==7){
                // Falls back to position 3 when videoindex is missing, is not a String or is not a
                // number, because any exception from the lookup, cast or parse is caught.
                int index=3;
                try
                {
                    index = Integer.parseInt((String)(indexMapHolder.getMap().get("videoindex")));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                QqjAdSdk.showVideoAd(new QqjAdConf.Builder().setPosition(String.valueOf(index))
                        .setAppDataMap(BaseRequestParams.getParams(null))
                        .build(),this,new VideoAdListener(this,index,indexMapHolder));
            }else if(indexMapHolder.getIndex()==8){
                LoginActivity.invoke(this,1);
            }
            else
            {
                BaseApplication.getInstance().showToast("暂无广告id");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void positagEvent(TagBean tagBean) {
        if (tagBean != null) {
            tabLayout.setTagggsss(tagBean.getTag());
        }
    }

    /**
     * EventBus matches subscribers by parameter type, so both positagEvent methods can coexist: a
     * TagBean sets the tab tag, and a NameBean's name is imported as a file path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void positagEvent(NameBean bean) {
        if (bean != null) {
            importBookFromPath(bean.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(EventMessage messagex) {
        if(messagex.getKey().equals("getMyNotice")){
            // The value must be a NoticeBean. Both branches set the red dot and UserSession's
            // no-read flag to match the unread count, then post refresh_notice.
            if(((NoticeBean)messagex.getValue()).getNo_read()>0){
                tabLayout.showRed();
                UserSession.setNoRead(true);
                EventBus.getDefault().post(new EventMessage("refresh_notice",""));
            }else{
                tabLayout.hideRed();
                UserSession.setNoRead(false);
                EventBus.getDefault().post(new EventMessage("refresh_notice",""));
            }
        }
    }

    /**
     * The null check matters because tabLayout stays null until initView2 runs.
     */
    public void setRedDotVisibility(int visibility) {
        if (tabLayout != null) {
            tabLayout.setRedviewVisiable(visibility);
        }
    }
    /**
     * Returns the same list the activity holds and builds the adapter from, so changes made
     * through it reach that list.
     */
    public static ArrayList<Fragment> getFragments(MainActivity a) { return a.fragments; }
}
