/*
 * Drives ReadActivity the way a user would, after launching the app once per test and granting
 * each permission it asks for. A book is opened from the local copy if there is one, or else from
 * the fetched details. Touches are sent to the page view at set fractions of its size: 90% across
 * turns the page, and the center opens the menu. The tests then check the page loader's current
 * page and chapter, the saved settings, the local book record and the requests the NovelServer
 * recorded. The page mode and read timer are reset before each test because they persist across
 * tests; the final test builds a PageLoader directly to check pagination.
 */
package com.pelsavo.novel.ui.book;

import static com.pelsavo.novel.StartApp.idle;
import static com.pelsavo.novel.StartApp.started;
import static com.pelsavo.novel.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.loader2.AdPositionUtil;
import app.core2.ApiRequests;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.timing.ReadTimer;
import com.pelsavo.ad.api.InnerAdContentApi;
import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.StartApp;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.book.LastPageReadView;
import com.pelsavo.novel.customview.dialog.ComNoAdSuccessDialog;
import com.pelsavo.novel.customview.dialog.ReadGuideDialog;
import com.pelsavo.novel.customview.dialog.RedEnvelopesShowDialog;
import com.pelsavo.novel.pagereader.animation.NonePageAnim;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.StringUtils;
import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.PageView;
import com.pelsavo.novel.pagereader.view.TxtChapter;
import com.pelsavo.novel.pagereader.view.TxtPage;
import com.pelsavo.novel.service.DownBookSercive;
import com.pelsavo.novel.ui.login.LoginActivity;
import com.pelsavo.novel.ui.login.VerificationCodeActivity;
import com.pelsavo.novel.ui.splash.SplashActivity;
import server.NovelServer;

/** The reader (jobs R1-R15): a book opened as the app opens it reads in ReadActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReadJobsTest {
    /**
     * NovelServer that records requests and holds users, VIP status, phone codes and events for
     * the assertions.
     */
    final NovelServer s = NovelServer.pointApp();
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The launched app activity that later books, logins and services are started from; it is
     * created by the first read() call in a test.
     */
    Activity host;

    @Before
    public void fresh() {
        // Page mode persists, and some tests switch to mode 2 or to scroll, so it is set back to 0
        // here; the read timer singleton is cleared for the same reason.
        s.reset();
        StartApp.forgetApp();
        SystemInfoStore.getInstance().putInt("adInitTag", 1);
        ReadTimer.instance = null;
        ReadSettingManager.getInstance().setPageMode(0);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() runs the full create, start and resume lifecycle so the returned activity is on
        // screen.
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        opened.add(ac);
        return ac.get();
    }

    /**
     * The start up to the guest account; then the book as a deep link opens it: the copy in the local
     * database, else the bean read/intro builds. Waits for the first page.
     */
    ReadActivity read(String bookId) {
        if (host == null) {
            host = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
            // Holds the last request already answered, so each permission prompt is granted once
            // even though the poll runs many times.
            ShadowActivity.PermissionsRequest[] answered = {null};
            until(() -> {
                ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
                if (asked != null && asked != answered[0]) {
                    answered[0] = asked;
                    shadowOf(host.getApplication()).grantPermissions(asked.requestedPermissions);
                    // new int[n] is all zeros, which is PERMISSION_GRANTED for every permission
                    // asked.
                    host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                }
                // Ready once a guest uid exists and ad position 1 can be shown.
                return !UserSession.getInstance().getUid().isEmpty() && AdPositionUtil.isAdAvailable(1);
            });
        }
        BookConfig config = new BookConfig.Builder().setBookId(bookId).setType(16).build();
        CollBookBean local = BookRepository.getInstance().getCollBook(bookId);
        if (local != null) {
            // Type 16 is passed in the config as the app's own entry does.
            ReadActivity.startActivity(host, local, config);
        } else {
            // With no local copy, the book is saved before opening, so a second read() of the same
            // id takes the local branch.
            ApiRequests.fetchBookDetail(bookId, book -> {
                BookRepository.getInstance().saveNewCollBook(book);
                ReadActivity.startActivity(host, book, config);
            });
        }
        ReadActivity r = open(ReadActivity.class, started(host, ReadActivity.class));
        // lines stays null until the chapter text has arrived and been paged.
        until(() -> page(r).lines != null);
        idle(500);
        return r;
    }

    static TxtPage page(ReadActivity r) {
        TxtPage page = r.mPageLoader.getCurPage();
        // A blank page stands in for no page so polling lambdas can test lines without a null
        // check.
        return page == null ? new TxtPage() : page;
    }

    static String text(TxtPage page) {
        // Removes whitespace, including the ideographic space used for indents, so text compares
        // regardless of line breaks and indentation.
        return String.join("", page.lines).replaceAll("[\\s\u3000]", "");
    }

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart at one point form a tap, not a drag; the 400 ms idle lets the
        // page animation and handlers finish.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(400);
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // Touches at (1, 1), just inside the view, for widgets that react to raw touch rather than
        // performClick.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(50);
    }

    static void next(ReadActivity r) {
        // 90% across and halfway down lands in the page-forward zone.
        tap(r.mPvPage, r.mPvPage.mViewWidth * 0.9f, r.mPvPage.mViewHeight * 0.5f);
    }

    static void menu(ReadActivity r) {
        // The center of the page opens the reading menu.
        tap(r.mPvPage, r.mPvPage.mViewWidth * 0.5f, r.mPvPage.mViewHeight * 0.5f);
    }

    /** Opens the catalogue from the menu and taps the row of the chapter (0-based), then waits for its page. */
    static void chapter(ReadActivity r, int index) {
        menu(r);
        r.readButtomView.findViewById(R.id.read_tv_category1).performClick();
        // Scrolling first makes sure a view holder for the row exists before it is clicked.
        r.readCataView.mLvCategory.scrollToPosition(index);
        idle(300);
        r.readCataView.mLvCategory.findViewHolderForAdapterPosition(index).itemView.performClick();
        // The chapter number is 0-based, matching getChapterPos.
        until(() -> r.mPageLoader.getChapterPos() == index && page(r).lines != null);
    }

    /** Plays the in-house reward video the ad stand-in opens, to its end, and closes it. */
    void watchVideo(Activity from) {
        Intent intent = started(from, SmRewardVideoActivity.class);
        InnerAdContentApi.SmAdInfoBean bean = (InnerAdContentApi.SmAdInfoBean) intent.getSerializableExtra("bean");
        // Gives the video URL a 3000 ms length with no preparation delay, so the video ends within
        // the 3.5 s idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.getVideo_url()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SmRewardVideoActivity video = open(SmRewardVideoActivity.class, intent);
        idle(3500);
        video.findViewById(R.id.sm_reward_close).performClick();
        // Removed from opened as it is destroyed, so close() does not handle it again and the last
        // entry stays the reader.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        idle(500);
    }

    @Test
    public void R1_opensBookAndPages() {
        ReadActivity r = read("1003");
        assertEquals(0, r.mPageLoader.getChapterPos());
        assertTrue(page(r).title.startsWith("第一章"));
        assertTrue(text(page(r)).contains("北地的风吹了一整夜"));
        // The first body line follows the title lines and starts with two ideographic spaces.
        assertTrue(page(r).lines.get(page(r).titleLines).startsWith("\u3000\u3000北地"));  // indented once
        while (r.mPageLoader.getChapterPos() == 0) next(r);
        String title = page(r).title;
        assertTrue(title.startsWith("第二章"));
        // saveInstanceState before destroy is what stores the reading position.
        opened.remove(opened.size() - 1).pause().saveInstanceState(new Bundle()).stop().destroy();

        ReadActivity again = read("1003");
        // Reopened from the local copy, the book resumes in chapter 1 at the same page.
        assertEquals(1, again.mPageLoader.getChapterPos());
        assertEquals(title, page(again).title);
    }

    @Test
    public void R2_scrollModeLoadsTheNextChapterOnDemand() {
        ReadActivity r = read("1003");
        menu(r);
        r.readButtomView.findViewById(R.id.read_tv_setting1).performClick();
        r.mSettingDialog.findViewById(R.id.read_setting_rb_scroll).performClick();
        until(() -> r.sfragment.isAdded() && !r.sfragment.mCurPageList.isEmpty());
        // showtag 2 is the scroll-mode display.
        assertEquals(2, r.showtag);
        assertEquals(0, r.sfragment.mCurPageList.get(0).chapterPosition);
        // Forcing a load-more appends chapter 1 to the scrolled list.
        r.sfragment.refreshLayout.autoLoadMore();
        until(() -> r.sfragment.mCurPageList.stream().anyMatch(p -> p.chapterPosition == 1));
    }

    @Test
    public void R3_settingsChangeTheLookAndPersist() {
        ReadActivity r = read("1003");
        // readfirst is 1 after the first opening.
        assertEquals(1, SystemInfoStore.getInstance().getIntValue("readfirst"));
        int size = ReadSettingManager.getInstance().getTextSize();
        menu(r);
        r.readButtomView.findViewById(R.id.read_tv_setting1).performClick();
        r.mSettingDialog.findViewById(R.id.read_setting_tv_font_plus).performClick();
        // The "none" page turn sets page mode 2 and swaps in NonePageAnim.
        r.mSettingDialog.findViewById(R.id.read_setting_rb_none).performClick();
        idle(300);
        // Background row 1 becomes the style index, and the text paint takes that style's font
        // color.
        r.mSettingDialog.mRvBg.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(ReadSettingManager.getInstance().getTextSize() > size);
        assertEquals(ReadSettingManager.getInstance().getTextSize(), (int) r.mPageLoader.mTextPaint.getTextSize());
        assertEquals(2, ReadSettingManager.getInstance().getPageMode());
        assertTrue(r.mPvPage.getmPageAnim() instanceof NonePageAnim);
        assertEquals(1, ReadSettingManager.getInstance().getPageStyleIndex());
        assertEquals(r.mPageLoader.getPageStyle2().getFontColor(), r.mPageLoader.mTextPaint.getColor());
    }

    @Test
    public void R4_catalogueJumpsToAChapter() {
        ReadActivity r = read("1003");
        chapter(r, 5);
        // Index 5 is the sixth chapter, since titles count from 1.
        assertTrue(page(r).title.startsWith("第6章"));
        assertEquals(5, r.chapterIndex);
        assertFalse(r.mDlSlide.isDrawerOpen(android.view.Gravity.START));
    }

    @Test
    public void R5_progressIsSavedLocallyAndSynced() {
        ReadActivity r = read("1003");
        menu(r);
        r.readButtomView.findViewById(R.id.read_tv_add_book1).performClick();
        // The add button hides once the book is on the shelf; the 1 s idle lets the add request
        // finish.
        until(() -> r.readButtomView.findViewById(R.id.read_tv_add_book1).getVisibility() == View.GONE); // added
        idle(1000);
        while (r.mPageLoader.getChapterPos() < 2) next(r);
        r.onBackPressed();
        until(() -> !s.calls("bookrack/update").isEmpty());
        NovelServer.Call update = s.calls("bookrack/update").get(s.calls("bookrack/update").size() - 1);
        // The last update sent carries chapter 2, and the local record agrees.
        assertEquals("2", update.get("read_last_chapter"));
        assertEquals(2, BookRepository.getInstance().getCollBook("1003").getRead_chapter());
        assertTrue(r.isFinishing());
    }

    @Test
    public void R6_exitAsksToAddTheBookToTheShelf() {
        ReadActivity r = read("1003");
        r.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming the prompt adds the book, then the reader finishes.
        ask.findViewById(R.id.com_buttom_tips_btn_tv).performClick();
        until(() -> !s.calls("bookrack/add").isEmpty());
        assertEquals("1003", s.calls("bookrack/add").get(0).get("book_id"));
        until(r::isFinishing);
    }

    @Test
    public void R7_offlineDownloadAfterTheRewardVideo() {
        ReadActivity r = read("1003");
        menu(r);
        r.mTvLixianRead.performClick();
        watchVideo(r);
        // The reward video's end starts the book download service with the book id.
        Intent service = shadowOf(r).getNextStartedService();
        assertEquals(DownBookSercive.class.getName(), service.getComponent().getClassName());
        assertEquals("1003", service.getStringExtra("bookid"));
    }

    @Test
    public void R8_inReaderAdPageComesEveryPPagesWithTheNativeAd() {
        ReadActivity r = read("1003");
        // Ad pages are inserted only after the book's ad settings arrive.
        until(() -> r.mPageLoader.isAdOpen);  // the book's ad settings have come back
        // Type 1 is the ad page; 20 turns caps the search so a missing ad fails instead of
        // looping.
        for (int turns = 0; page(r).type != 1 && turns < 20; turns++) {
            next(r);
            until(() -> page(r).lines != null);  // each chapter's text has come
        }
        assertEquals(1, page(r).type);
        until(() -> r.frameLayout.getVisibility() == View.VISIBLE && r.frameLayout.getChildCount() > 0);
        assertTrue(r.frameLayout.getChildAt(0) == r.adView);
        // Requires at least one ad-content request for position 1.
        assertFalse(s.calls("ad/getInAdContent").stream().noneMatch(c -> "1".equals(c.get("position"))));

        next(r);  // the page after the ad, same chapter: the stored position leaves out the ad pages
        TxtPage at = page(r);
        assertTrue(at.type != 1 && at.chapterPosition == r.mPageLoader.getChapterPos());
        // The stored page position counts only non-ad pages before the current page; for example,
        // pages 0, 1, ad 2 and page 3 give 2 for page 3.
        long own = r.mPageLoader.mCurPageList.stream().filter(p -> p.type != 1 && p.position < at.position).count();
        opened.remove(opened.size() - 1).pause().saveInstanceState(new Bundle()).stop().destroy();
        assertEquals(own, BookRepository.getInstance().getCollBook("1003").getPageposi());
    }

    @Test
    public void R9_rewardVideoGivesNoAdTime() {
        ReadActivity r = read("1003");
        while (page(r).type != 3) next(r);
        tap(r.mPvPage, r.mPageLoader.mNoAdRect.centerX(), r.mPageLoader.mNoAdRect.centerY());
        watchVideo(r);
        until(() -> !s.calls("ad/giveNoAdTime").isEmpty() && ShadowDialog.getLatestDialog() instanceof ComNoAdSuccessDialog);
        until(() -> !r.mPageLoader.isAdOpen);
        // noAdUntil is in seconds, so it is compared with the current time divided by 1000.
        assertTrue(s.user(UserSession.getInstance().getUid()).noAdUntil > System.currentTimeMillis() / 1000);
    }

    /** Logs in with the phone code from the login screen, as the user types it. */
    void login(String phone) {
        LoginActivity.invoke(host, 1);
        LoginActivity login = open(LoginActivity.class, started(host, LoginActivity.class));
        login.phoneEdit.setText(phone);
        // The checkbox must be ticked before the login button sends the code.
        touch(login.loginButton.checkBox);
        touch(login.loginButton.btn);
        VerificationCodeActivity code = open(VerificationCodeActivity.class, started(login, VerificationCodeActivity.class));
        until(() -> s.phoneCode(phone) != null);
        // The code the server issued for this phone is typed in as the user would.
        code.codeEdit.getEditCodeNum().setText(s.phoneCode(phone));
        touch(code.btn);
        until(() -> UserSession.getInstance().isLogin());
    }

    @Test
    public void R10_readingTimeTaskGivesCoins() {
        // The first read() only launches the app and makes the guest account before login.
        read("1001");
        login("13800002222");
        ReadActivity r = read("1003");
        // The first reading task targets 300 seconds.
        until(() -> r.taskTargetTime == 5 * 60);
        int coins = s.user(UserSession.getInstance().getUid()).score;
        ReadTimer.saveReadTime(5 * 60);
        // 300 seconds are reported as read_time 5, i.e. in minutes.
        until(() -> s.calls("welfare/updateReadTime").stream().anyMatch(c -> "5".equals(c.get("read_time"))));
        until(() -> r.goldDialog != null && r.goldDialog.isShowing());
        // The next task's target of 900 seconds appears once the reward is paid, and the score has
        // risen by 10.
        until(() -> r.taskTargetTime == 15 * 60);  // the next task
        assertEquals(coins + 10, s.user(UserSession.getInstance().getUid()).score);
    }

    @Test
    public void R11_redEnvelopeAtItsChapter() {
        ReadActivity r = read("1003");
        while (r.mPageLoader.getChapterPos() < 1) next(r);
        until(() -> ShadowDialog.getLatestDialog() instanceof ReadGuideDialog);
        // The check is made for chapter index 1, sent as chapter_num 2.
        assertEquals("2", s.calls("redbag/check").get(0).get("chapter_num"));
        ((ReadGuideDialog) ShadowDialog.getLatestDialog()).mGetCouponBtn.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopesShowDialog);
        assertEquals("恭喜获得免广告特权", ((RedEnvelopesShowDialog) ShadowDialog.getLatestDialog()).mTitleTv.getText().toString());
        assertTrue(s.user(UserSession.getInstance().getUid()).noAdUntil > System.currentTimeMillis() / 1000);
    }

    @Test
    public void R12_lockedChapterStaysLockedForNonVip() {
        ReadActivity r = read("1003");
        // Index 19 is locked for a user who is not VIP.
        chapter(r, 19);
        assertEquals(View.VISIBLE, r.readHeadLockView.getVisibility());
        // The locked page holds only its title lines.
        assertEquals(page(r).titleLines, page(r).lines.size());
        next(r);
        assertEquals(19, r.mPageLoader.getChapterPos());
        assertEquals(0, r.mPageLoader.getPagePos());
        // No request for the 20th chapter's text is ever made.
        assertFalse(s.calls().stream().anyMatch(c -> c.path.equals("chapter/1003/20.txt")));
        r.readHeadLockView.findViewById(R.id.read_lock_open_tv).performClick();
        assertTrue(r.mSettingDialog.readVipBgDialog.isShowing());
        r.mSettingDialog.readVipBgDialog.dismiss();

        // scroll mode: pulling up from chapter 19 lays chapter 20 out with its title only; opened there, it shows the lock
        chapter(r, 18);
        menu(r);
        r.readButtomView.findViewById(R.id.read_tv_setting1).performClick();
        r.mSettingDialog.findViewById(R.id.read_setting_rb_scroll).performClick();
        until(() -> r.sfragment.isAdded() && !r.sfragment.mCurPageList.isEmpty());
        assertEquals(View.GONE, r.readHeadLockView.getVisibility());
        r.sfragment.refreshLayout.autoLoadMore();
        until(() -> r.sfragment.mCurPageList.stream().anyMatch(p -> p.chapterPosition == 19 && p.type == 0));
        chapter(r, 19);
        assertEquals(View.VISIBLE, r.readHeadLockView.getVisibility());
        assertTrue(r.sfragment.mCurPageList.stream().anyMatch(p -> p.chapterPosition == 19 && p.type == 0));
        // Pages from chapter 19 on hold at most their title lines.
        assertTrue(r.sfragment.mCurPageList.stream().allMatch(p -> p.chapterPosition < 19 || p.lines == null || p.lines.size() == p.titleLines));
    }

    @Test
    public void R12_memberReadsTheLockedChapter() {
        read("1001");
        // The current account is marked VIP on the server before logging in.
        s.setVip(UserSession.getInstance().getUid(), true);
        login("13800003333");
        ReadActivity r = read("1003");
        chapter(r, 19);
        assertEquals(View.GONE, r.readHeadLockView.getVisibility());
        assertTrue(text(page(r)).contains("沈家旧宅的门环落满了灰"));

        // Paging on into the last chapter must also update chapterIndex.
        int last = r.chapterList.size() - 1;  // paging on into the last chapter makes it the current one
        while (r.mPageLoader.getChapterPos() < last) next(r);
        until(() -> page(r).lines != null);
        assertEquals(last, r.chapterIndex);
    }

    @Test
    public void R13_lastPageOffersRelatedBooksAndUrgeUpdate() {
        ReadActivity r = read("1001");
        // Index 2 is book 1001's last chapter; one more page is the book's last page.
        chapter(r, 2);
        next(r);
        assertTrue(r.mPageLoader.isLastPage());
        until(() -> r.frameLayout.getChildCount() > 0 && r.frameLayout.getChildAt(0) instanceof LastPageReadView);
        LastPageReadView last = (LastPageReadView) r.frameLayout.getChildAt(0);
        until(() -> !last.bookItemBeans.isEmpty());
        // tv3 sends the request to update the book.
        last.tv3.performClick();
        until(() -> !s.calls("read/urgeUpdate").isEmpty());
        opened.remove(opened.size() - 1).pause().stop().destroy();

        // Book 1002 is finished, so the last page shows the end text instead.
        ReadActivity done = read("1002");  // finished
        chapter(done, 2);
        while (!done.mPageLoader.isLastPage()) next(done);
        until(() -> done.frameLayout.getChildCount() > 0 && done.frameLayout.getChildAt(0) instanceof LastPageReadView);
        assertEquals("（全书完）", ((LastPageReadView) done.frameLayout.getChildAt(0)).tv1.getText().toString());
    }

    @Test
    public void R14_floatButtonSwitchesToListening() {
        ReadActivity r = read("1003");
        menu(r);
        r.readButtomView.readFloatView.findViewById(R.id.read_book_listen_iv).performClick();
        Intent listen = started(r, ListenBookActivity.class);
        // The listen screen gets the same book as a parcelable bean.
        assertEquals("1003", ((CollBookBean) listen.getParcelableExtra("bean")).get_id());
    }

    @Test
    public void R15_shareTheBookToQq() {
        ReadActivity r = read("1003");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installs a package under that name so the share checks find the client and skip the
        // not-installed toast.
        shadowOf(r.getPackageManager()).installPackage(qq);
        menu(r);
        r.moreTv.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.share_qq_layout).performClick();
        // Choosing a target closes the share dialog and records an event for the book.
        assertFalse(share.isShowing());
        until(() -> s.events().stream().anyMatch(c -> "1003".equals(c.get("book_id"))));
        assertFalse("请检查是否安装QQ客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void R16_nextChapterButtonInScrollModeLeavesChapterOne() {
        ReadActivity r = read("1003");
        menu(r);
        r.readButtomView.findViewById(R.id.read_tv_setting1).performClick();
        int size = ReadSettingManager.getInstance().getTextSize();
        // Twenty font steps make chapter 0 taller than the screen, so chapter 1 starts off screen.
        for (int i = 0; i < 20; i++) r.mSettingDialog.findViewById(R.id.read_setting_tv_font_plus).performClick();  // chapter 0 overfills the screen
        r.mSettingDialog.findViewById(R.id.read_setting_rb_scroll).performClick();
        until(() -> r.sfragment.isAdded() && !r.sfragment.mCurPageList.isEmpty());
        idle(500);
        assertEquals(0, r.sfragment.getCurrentChapterPosition());
        // start1 is the list index of chapter 1's first page.
        int start1 = r.sfragment.mCurPageList.indexOf(r.sfragment.mCurPageList.stream().filter(p -> p.chapterPosition == 1).findFirst().get());
        LinearLayoutManager lm = (LinearLayoutManager) r.sfragment.recyclerView.getLayoutManager();
        assertTrue(lm.findLastCompletelyVisibleItemPosition() < start1);
        menu(r);
        r.readButtomView.findViewById(R.id.read_tv_next_chapter1).performClick();
        until(() -> lm.findLastCompletelyVisibleItemPosition() >= start1);  // chapter 1's first page is brought into full view
        // Text size is not reset in fresh(), so it is restored here.
        ReadSettingManager.getInstance().setTextSize(size);  // the setting outlives the test
    }

    @Test
    public void paginationFillsEachPageAndLosesNoText() throws Exception {
        // A plain Activity host is enough, since only the page view and its loader are tested.
        PageView view = new PageView(host = open(Activity.class, new Intent()));
        CollBookBean book = new CollBookBean();
        book.set_id("9");
        PageLoader loader = view.getPageLoader(book);
        // Pages are laid out for a 720 by 1280 view.
        loader.prepareDisplay(720, 1280);
        TxtChapter chapter = new TxtChapter();
        chapter.setTitle("第一章 长夜");
        loader.mChapterList = Collections.singletonList(chapter);
        StringBuilder src = new StringBuilder();
        // Sixty paragraphs, each indented with two ideographic spaces and followed by a blank
        // line, are more than two pages.
        for (int i = 0; i < 60; i++) src.append("　　第").append(i).append("段，风吹过城墙，灯火一盏一盏亮起来。\n\n");
        List<TxtPage> pages = loader.loadPages(chapter, 0, new BufferedReader(new StringReader(src.toString())));

        StringBuilder body = new StringBuilder();
        for (TxtPage p : pages) body.append(text(p));
        // The joined page text must equal the title plus the full-width form of the source with
        // whitespace removed, so no character is lost or repeated.
        assertEquals("第一章长夜" + StringUtils.halfToFull(src.toString()).replaceAll("[\\s\u3000]", ""), body.toString());
        assertTrue(pages.size() > 2);
        // Only pages before the last two are checked.
        for (TxtPage p : pages.subList(0, pages.size() - 2)) {
            // A page's height is its title block, two title paragraph gaps plus size and interval
            // per title line, then each body line's size plus a paragraph gap after a line ending
            // a paragraph or the line gap otherwise.
            float used = p.titleLines > 0 ? loader.mTitlePara * 2 + (loader.mTitleSize + loader.mTitleInterval) * p.titleLines : 0;
            for (int i = p.titleLines; i < p.lines.size(); i++) {
                used += loader.mTextSize + (p.lines.get(i).endsWith("\n") ? loader.mTextPara : loader.mTextInterval);
            }
            // Room for two more paragraph lines must exceed the visible height, so each checked
            // page is close to full.
            assertTrue(used + 2 * (loader.mTextSize + loader.mTextPara) > loader.mVisibleHeight);
        }
    }
}
