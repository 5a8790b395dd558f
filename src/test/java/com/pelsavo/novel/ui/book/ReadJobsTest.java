package com.pelsavo.novel.ui.book;

import static com.pelsavo.novel.StartApp.idle;
import static com.pelsavo.novel.StartApp.toMain;
import static com.pelsavo.novel.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core2.SystemInfoStore;
import app.core2.UserManager;
import com.pelsavo.ad.QqjAdManager;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.pagereader.view.TxtPage;
import com.pelsavo.novel.ui.splash.SplashActivity;
import server.NovelServer;

/** The reader (jobs R1-R15): a book opened from details reads in ReadActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReadJobsTest {
    final NovelServer s = NovelServer.pointApp();
    final List<ActivityController<?>> opened = new ArrayList<>();
    Activity host;

    @Before
    public void fresh() {
        s.reset();
        SystemInfoStore.instance = null;
        UserManager.instance = null;
        UserManager.userInfo = null;
        QqjAdManager.instance = null;
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        opened.add(ac);
        return ac.get();
    }

    /** First run to MainActivity (guest account), then the book's details page and its "read" button. */
    ReadActivity read(String bookId) {
        if (host == null) {
            host = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
            toMain(host, p -> true, null);
        }
        BookDetailsActivity.startA(host, bookId, new BookConfig.Builder().setBookId(bookId).setType(5).build());
        BookDetailsActivity d = open(BookDetailsActivity.class, shadowOf(host).getNextStartedActivity());
        until(() -> d.collBookBean != null);
        d.findViewById(R.id.bookdeatial_zuohua_lay).performClick();
        ReadActivity r = open(ReadActivity.class, shadowOf(d).getNextStartedActivity());
        until(() -> r.mPageLoader.getCurPage() != null && r.mPageLoader.getCurPage().lines != null);
        return r;
    }

    static String text(TxtPage page) {
        return String.join("", page.lines).replaceAll("[\\s\u3000]", "");
    }

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void probe() {
        ReadActivity r = read("1003");
        System.out.println("PAGE " + r.mPageLoader.getChapterPos() + "/" + r.mPageLoader.getPagePos() + " " + text(r.mPageLoader.getCurPage()));
        System.out.println("SIZE " + r.mPvPage.mViewWidth + "x" + r.mPvPage.mViewHeight + " pages " + r.mPageLoader.mCurPageList.size());
        tap(r.mPvPage, r.mPvPage.mViewWidth * 0.9f, r.mPvPage.mViewHeight * 0.5f);
        idle(1000);
        System.out.println("PAGE " + r.mPageLoader.getChapterPos() + "/" + r.mPageLoader.getPagePos() + " " + text(r.mPageLoader.getCurPage()));
        System.out.println("CALLS " + s.calls());
    }
}
