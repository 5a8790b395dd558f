/*
 * Drives the app's home, classify, search, book details and author screens under Robolectric while
 * NovelServer answers the app's requests, then checks both what the screens show and the requests
 * or events the server recorded. Before each test, fresh resets the server and the app's
 * singletons. Each test then reaches MainActivity through main, which goes through the splash,
 * taps the agreement dialog and clicks a bottom tab. Helpers such as hot, detailsFromHome and
 * category build on main to reach one screen, and until and idle wait out the app's asynchronous
 * loading. started consumes Robolectric's queue of started activities, so an Intent it returns or
 * skips is gone for later calls. Every activity built through open is kept in opened, and close
 * tears each one down after the test.
 */
package com.pelsavo.novel.ui.home;

import static com.pelsavo.novel.StartApp.idle;
import static com.pelsavo.novel.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.classify.ui.ClassifyChannelFragment;
import app.classify.ui.ClassifyFragment;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.StartApp;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.customview.book.ScoreView;
import com.pelsavo.novel.customview.home.HomeRankingView;
import com.pelsavo.novel.customview.home.RankingItemViewView;
import com.pelsavo.novel.ui.book.AuthorActivity;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ListenBookActivity;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.ui.classify.activity.ClassifyActivity;
import com.pelsavo.novel.ui.home.fragment.HomeFragment;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;
import com.pelsavo.novel.ui.home.fragment.HomeOtherFragment;
import com.pelsavo.novel.ui.home.fragment.HomeRecommendFragment;
import com.pelsavo.novel.ui.splash.SplashActivity;
import com.pelsavo.novel.ui.web.ComWebviewActivity;
import com.umeng.analytics.MobclickAgent;
import server.NovelServer;

/** Home, classify, book details and author (jobs H1-H12), from MainActivity's tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own pointApp()
     * result, which fresh still resets before the test body runs.
     */
    NovelServer s = NovelServer.pointApp();
    /**
     * Controllers in the order open built them; close pauses, stops and destroys each of them.
     */
    List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void fresh() {
        s.reset();
        // Runs after the server reset and before any activity is built, so the test's first screen
        // starts without app state from the previous test.
        StartApp.forgetApp();
    }

    @After
    public void close() {
        // open always returns controllers that setup() has resumed, which is the state
        // pause().stop().destroy() expects.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already laid out and tappable.
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        opened.add(ac);
        return ac.get();
    }

    /** First run through the splash (agreed, no permission switches), then MainActivity on a bottom tab. */
    MainActivity main(int tab) {
        // Both switches are set before the splash opens, so its first requests already see them at
        // 0.
        s.setSwitch("dev_sw", 0);
        s.setSwitch("file_sw", 0);
        open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The first-run agreement dialog is the latest dialog the splash showed; tapping its agree
        // button lets the splash go on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        // A one-element array lets the lambda store the Intent it finds, because lambdas can only
        // capture effectively final locals.
        Intent[] next = {null};
        until(() -> (next[0] = started(MainActivity.class)) != null);
        // MainActivity is built from the splash's own Intent, so any extras the splash put on it
        // reach the activity.
        MainActivity m = open(MainActivity.class, next[0]);
        // tab is a view id such as R.id.main_lay1; clicking it switches the bottom tab, and
        // idle(500) then lets that tab's fragment load.
        m.findViewById(tab).performClick();
        idle(500);
        return m;
    }

    HomeHotFragment hot(MainActivity m) {
        // The home tab's fragment sits at index 0 of MainActivity's fragments, so callers pass
        // R.id.main_lay1 to main first.
        HomeFragment home = (HomeFragment) m.fragments.get(0);
        until(() -> home.fragments.size() > 0);
        HomeHotFragment hot = (HomeHotFragment) home.fragments.get(0);
        // Tests read both the featured list and the ranking view, and these load separately, so
        // the wait covers both.
        until(() -> hot.recommendBooks.size() > 0 && hot.featureAdapter.rankingView != null);
        idle(500);
        return hot;
    }

    /** The details page the app starts for a tap on the first book of the featured list. */
    BookDetailsActivity detailsFromHome() {
        // Set before main, so the app already has this ad setting when the featured list and the
        // details page load.
        s.setAdPosition("5", false);
        HomeHotFragment hot = hot(main(R.id.main_lay1));
        int n = hot.recyclerView.getAdapter().getItemCount();
        // findViewByPosition only returns rows that are laid out; the tall w360dp-h2400dp screen
        // keeps position n - 4 on screen, and H2 shows that this row opens book 1001.
        hot.recyclerView.getLayoutManager().findViewByPosition(n - 4).performClick();
        BookDetailsActivity d = open(BookDetailsActivity.class, started(BookDetailsActivity.class));
        // The book bean and its chapter list arrive separately, and callers read both.
        until(() -> d.collBookBean != null && d.listadapter.size() > 0);
        return d;
    }

    /** ClassifyActivity as the category list opens it (ClassifyJumpListener's extras). */
    ClassifyActivity category(String tag) {
        // The app is started through the classify tab first, although ClassifyActivity is then
        // built directly from an Intent.
        main(R.id.main_lay2);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class)
                .putExtra("tag", tag).putExtra("index", 0).putExtra("chanenll", "0");
        ClassifyActivity c = open(ClassifyActivity.class, i);
        until(() -> c.classTypeSelectView.getVisibility() == View.VISIBLE); // the first page has been shown
        idle(500);
        return c;
    }

    /**
     * Asks for the next page until done holds: the list refuses while its first page is still settling, and it may
     * have loaded the next page by itself when the first one doesn't fill the screen.
     */
    static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout list, java.util.function.BooleanSupplier done) {
        until(() -> {
            // autoLoadMore is tried again on every poll because the list refuses it while
            // settling; done is checked after each try, so a page loaded without being asked also
            // ends the wait.
            list.autoLoadMore();
            return done.getAsBoolean();
        });
    }

    static Intent started(Class<?> c) {
        // Each getNextStartedActivity call removes one Intent from the queue, and Intents for
        // other classes are dropped along the way; the method returns null once the queue is
        // empty, which until treats as not yet.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        return null;
    }

    /** The first shown TextView under v with this text. */
    static View find(View v, String text) {
        // A hidden view ends the search of its whole subtree, so text under a hidden parent is
        // never found; otherwise the search is depth-first and returns the first match in child
        // order.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the view, or its nearest ancestor that handles taps. */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click goes to the first view up the tree that has an OnClickListener; idle(300) then
        // runs the work the click posted.
        v.performClick();
        idle(300);
    }

    NovelServer.Call last(String path) {
        // With no call recorded for the path, get(-1) throws, so tests wait for a call before they
        // read it.
        List<NovelServer.Call> calls = s.calls(path);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void H1_channelTabsCachedFirstThenServer() {
        // The cached channel list is seeded before the app starts, so the tabs are built from
        // these four names.
        SystemInfoStore.getInstance().putString("homechannel", "[{\"val\":\"精选\"},{\"val\":\"男生\"},{\"val\":\"女生\"},{\"val\":\"旧频道\"}]");
        HomeFragment home = (HomeFragment) main(R.id.main_lay1).fragments.get(0);
        // The wait ends when the server has been asked and its answer has replaced the cache,
        // which then holds "言情".
        until(() -> s.calls("index/channel").size() > 0 && SystemInfoStore.getInstance().getStringValue("homechannel").contains("言情"));
        // The titles still match the cached list, so tabs already built from the cache are not
        // rebuilt from the server's answer during this test.
        assertEquals("[精选, 男生, 女生, 旧频道]", home.titles.toString());
        assertTrue(home.fragments.get(2) instanceof HomeHotFragment);
        assertTrue(home.fragments.get(3) instanceof HomeOtherFragment);
        assertEquals("旧频道", home.mTabLayout_1.getTitleView(3).getText().toString());
    }

    @Test
    public void H2_featuredFeedPagesRefreshesAndOpensBook() {
        HomeHotFragment hot = hot(main(R.id.main_lay1));
        assertEquals("星河剑主", hot.recommendBooks.get(0).getName());
        // The first page holds the first featured book, and the hot list holds exactly 6 books.
        assertEquals(6, hot.hotBooks.size());
        loadMore(hot.refreshLayout, () -> "2".equals(last("index/boutiqueRcm").get("page")));
        idle(500);
        // Page 2 is appended to the first page rather than replacing it, which gives 3 recommended
        // books.
        assertEquals(3, hot.recommendBooks.size());
        int guesses = s.calls("index/guessLike").size();
        hot.refreshLayout.autoRefresh();
        // A refresh is detected by a new index/guessLike call, since the count taken before
        // autoRefresh has to grow.
        until(() -> s.calls("index/guessLike").size() > guesses);
        // The refresh asks for the featured feed from page "1" again, even after page 2 was
        // loaded.
        assertEquals("1", last("index/boutiqueRcm").get("page"));
        int n = hot.recyclerView.getAdapter().getItemCount();
        hot.recyclerView.getLayoutManager().findViewByPosition(n - 4).performClick();
        assertEquals("1001", started(BookDetailsActivity.class).getStringExtra("bookid"));
        // 换一换 goes through the strip's set (4 books, 3 a page); past its last batch the first batch shows again
        HomeRecommendFragment strip = (HomeRecommendFragment) hot.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeRecommendFragment).findFirst().get();
        while (strip.getPresenter().page < 2) tap(find(hot.recyclerView, "换一换"));
        // Page 2 of the 4-book set holds only its fourth book, so the strip shows 1 book.
        until(() -> strip.bookItemBeans.size() == 1);
        tap(find(hot.recyclerView, "换一换"));
        until(() -> strip.bookItemBeans.size() == 3);
        // The page sent keeps rising to "3" while the strip shows the first batch of 3 books
        // again.
        assertEquals("3", last("bookset/listBook").get("page"));
        assertEquals("春风知我意", strip.bookItemBeans.get(0).getName());
    }

    @Test
    public void H3_bannerOpensBookAndWebPage() {
        HomeHotFragment hot = hot(main(R.id.main_lay1));
        // Both banners must be bound before their pages are tapped.
        until(() -> hot.bannerView.homeBannerBeans.size() == 2);
        idle(500);
        // The banner's first child is the RecyclerView that holds its pages, so rows are reached
        // through its layout manager.
        RecyclerView pager = (RecyclerView) hot.bannerView.banner.getChildAt(0);
        pager.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("1001", started(BookDetailsActivity.class).getStringExtra("bookid"));
        // Without animation the banner jumps to item 2, and idle(300) lays it out so
        // findViewByPosition(2) can return it.
        hot.bannerView.banner.setCurrentItem(2, false);
        idle(300);
        pager.getLayoutManager().findViewByPosition(2).performClick();
        Intent web = started(ComWebviewActivity.class);
        // The second banner opens a web page of type 7 rather than a book.
        assertEquals(7, web.getIntExtra("type", 0));
        assertTrue(web.getStringExtra("url").contains("pages/welfare/luckyDraw?"));
    }

    @Test
    public void H4_rankingTabsSwitchAndOpenBook() {
        HomeRankingView ranking = hot(main(R.id.main_lay1)).featureAdapter.rankingView;
        // The wait ends once the first ranking tab's list has been cached with the server's book
        // in it.
        until(() -> SystemInfoStore.getInstance().getStringValue("rankinglist0").contains("星河剑主"));
        // Tab 4 is selected, and its list view is the one at index 4 of itemViewViews.
        ranking.tabLayout.getTabAt(4).select();
        RankingItemViewView wanben = (RankingItemViewView) ranking.itemViewViews.get(4);
        until(() -> wanben.adapters.size() > 0);
        idle(300);
        // The list behind tab 4 is requested from index/topListWb with tab "0".
        assertEquals("0", last("index/topListWb").get("tab"));
        assertEquals("春风知我意", wanben.adapters.get(0).list.get(0).getName());
        tap(find(wanben, "春风知我意"));
        assertEquals("2001", started(BookDetailsActivity.class).getStringExtra("bookid"));
    }

    @Test
    public void H5_channelCategoryListFiltersByStatus() {
        HomeFragment home = (HomeFragment) main(R.id.main_lay1).fragments.get(0);
        // The server's channel list gives five channel fragments, and tab 3 is a
        // HomeOtherFragment.
        until(() -> home.fragments.size() == 5);
        tap(home.mTabLayout_1.getTitleView(3));
        HomeOtherFragment other = (HomeOtherFragment) home.fragments.get(3);
        until(() -> other.bookItemBeans.size() > 0);
        idle(300);
        assertEquals("星河剑主", other.bookItemBeans.get(0).getName());
        // The channel category list asks type/typeTagList with position "home_tag";
        // ClassifyActivity sends "category_tag" instead (H7).
        assertEquals("home_tag", last("type/typeTagList").get("position"));
        tap(find(other.classTypeSelectView.recyclerView4, "完结"));
        // Choosing 完结 sends status "2", and the server's empty answer shows the empty view.
        until(() -> "2".equals(last("type/typeTagList").get("status")) && other.myemptyView.getVisibility() == View.VISIBLE);
        // A new filter starts the list again from page "1".
        assertEquals("1", last("type/typeTagList").get("page"));
        assertEquals(View.VISIBLE, other.myemptyView.getVisibility());
        // a pull to refresh clears the chips, and the next choice sends no 完结 with it
        other.refreshLayout.autoRefresh();
        until(() -> other.bookItemBeans.size() > 0);
        idle(300);
        tap(find(other.classTypeSelectView.recyclerView5, "最新"));
        until(() -> "new".equals(last("type/typeTagList").get("sort")));
        // After the refresh, choosing a sort sends no status at all, so the earlier 完结 choice is
        // not carried over.
        assertNull(last("type/typeTagList").get("status"));
    }

    @Test
    public void H6_classifyTabShowsCategoriesAndOpensList() {
        MainActivity m = main(R.id.main_lay2);
        ClassifyFragment classify = (ClassifyFragment) m.fragments.get(1);
        until(() -> classify.titles.size() > 0);
        // The classify tab's channel titles come from the server, three of them.
        assertEquals("[推荐, 男生, 女生]", classify.titles.toString());
        ClassifyChannelFragment channel = (ClassifyChannelFragment) classify.fragments.get(0);
        until(() -> channel.types.size() > 0);
        idle(500);
        assertEquals("分类", channel.types.get(0).getName());
        // Tapping a category name starts ClassifyActivity with that name as its tag and "0" as the
        // channel.
        tap(find(channel.listRecyclerView, "玄幻"));
        Intent list = started(ClassifyActivity.class);
        assertEquals("玄幻", list.getStringExtra("tag"));
        assertEquals("0", list.getStringExtra("chanenll"));
    }

    @Test
    public void H7_categoryListSortsAndOpensBook() {
        ClassifyActivity c = category("全部");
        // The first page of the 全部 list holds 6 books.
        assertEquals(6, c.bookItemBeans.size());
        assertEquals("category_tag", last("type/typeTagList").get("position"));
        tap(find(c.classTypeSelectView.recyclerView5, "最新"));
        // The wait needs both the new sort in the request and the list's new order, because the
        // request is recorded before the new rows arrive.
        until(() -> "new".equals(last("type/typeTagList").get("sort")) && c.bookItemBeans.get(0).getName().equals("山海旧事"));
        idle(500);
        assertEquals("长安月下", c.bookItemBeans.get(1).getName());
        tap(find(c.recyclerView, "春风知我意"));
        assertEquals("2001", started(BookDetailsActivity.class).getStringExtra("bookid"));
    }

    @Test
    public void categoryPagingStopsOnLastPage() {
        ClassifyActivity c = category("全部");
        // Page 2 brings the list to 7 items.
        loadMore(c.refreshLayout, () -> c.bookItemBeans.size() == 7);
        // The seventh item has node type 2 and is shown as the 没有更多了 row.
        assertEquals(2, c.bookItemBeans.get(6).getNodatatype());
        // After the last page, autoLoadMore returns false, so no further page is asked for.
        assertFalse(c.refreshLayout.autoLoadMore());
        assertNotNull(find(c.recyclerView, "没有更多了"));
    }

    @Test
    public void categoryFilterChangeReloadsPageOne() {
        ClassifyActivity c = category("全部");
        // Page 2 must have been requested before the filter changes, so the test can see the page
        // number go back.
        loadMore(c.refreshLayout, () -> "2".equals(last("type/typeTagList").get("page")));
        idle(500);
        tap(find(c.classTypeSelectView.recyclerView4, "连载"));
        // Choosing 连载 sends status "0", and its 3 books replace the list instead of being added to
        // the 6 or more already loaded.
        until(() -> "0".equals(last("type/typeTagList").get("status")) && c.bookItemBeans.size() == 3);
        assertEquals("1", last("type/typeTagList").get("page"));
        assertEquals(3, c.bookItemBeans.size());
        // A new filter turns loading more back on, so autoLoadMore returns true again.
        assertTrue(c.refreshLayout.autoLoadMore());
    }

    @Test
    public void emptyCategoryShowsEmptyState() {
        // The 武侠 tag gets no books from the server, so the list stays empty and shows its empty
        // view.
        ClassifyActivity c = category("武侠");
        assertEquals(0, c.bookItemBeans.size());
        assertEquals(View.VISIBLE, c.myemptyView.getVisibility());
    }

    @Test
    public void H8_searchOpensH5SearchPage() {
        MainActivity m = main(R.id.main_lay1);
        m.fragments.get(0).getView().findViewById(R.id.home_search_iv).performClick();
        Intent web = started(ComWebviewActivity.class);
        // The search icon opens the web page with type 3, the same type B9 uses for a web page.
        assertEquals(3, web.getIntExtra("type", 0));
        assertTrue(web.getStringExtra("url").contains("/pages/search/index"));
    }

    @Test
    public void H9_detailsShowBookChaptersAndAddToShelf() {
        BookDetailsActivity d = detailsFromHome();
        assertEquals("星河剑主", d.nameTv.getText().toString());
        assertEquals("第一章 溪边旧剑", d.listadapter.get(0).getTitle());
        // The tag cloud fills in after the book list, so the wait comes before the tag is looked
        // up.
        until(() -> d.bookItemBeans.size() > 0);
        assertNotNull(find(d.tagCloudLayout, "热血"));
        d.muluTv.performClick();
        // DrawerLayout moves its drawer in computeScroll, which runs while the view tree draws, so
        // the decor view is drawn into this small bitmap on every poll until the drawer reports
        // open.
        Canvas frame = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        until(() -> {
            d.getWindow().getDecorView().draw(frame);
            return d.drawerLayout.isDrawerOpen(Gravity.START);
        });
        // The catalog in the drawer shows the same first chapter as the details page.
        assertNotNull(find(d.readCataView, "第一章 溪边旧剑"));
        d.addbookTv.performClick();
        // Adding to the shelf sends bookrack/add with the book's id; the button's new label comes
        // only after the server answers.
        until(() -> s.calls("bookrack/add").size() > 0);
        assertEquals("1001", last("bookrack/add").get("book_id"));
        until(() -> "已加入书架".equals(d.addbookTv.getText().toString()));
        d.listenbuBg.performClick();
        assertNotNull(started(ListenBookActivity.class));
        d.downTv.performClick();
        Intent download;
        // Services started earlier are skipped until the download service turns up; if none was
        // started, download becomes null and the loop throws.
        do download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!download.getComponent().getClassName().endsWith(".DownBookSercive"));
        assertEquals("1001", download.getStringExtra("bookid"));
        d.zuohuaLay.performClick();
        // The zuohuaLay row starts ReadActivity.
        assertNotNull(started(ReadActivity.class));
    }

    @Test
    public void H10_authorPageListsOtherBooks() {
        BookDetailsActivity d = detailsFromHome();
        d.authTv.performClick();
        // The Intent the details page started is used, so the author page gets that page's extras.
        AuthorActivity a = open(AuthorActivity.class, started(AuthorActivity.class));
        until(() -> a.bookItemBeans.size() > 0);
        idle(300);
        assertEquals("墨山客", a.nameTv.getText().toString());
        // The count text reflects the author's two books on the server.
        assertEquals("作品 2", a.numTv.getText().toString());
        tap(find(a.recyclerView, "山海旧事"));
        assertEquals("1003", started(BookDetailsActivity.class).getStringExtra("bookid"));
    }

    @Test
    public void H11_scoreDialogSendsStars() throws Exception {
        BookDetailsActivity d = detailsFromHome();
        // The guest uid is kept so the login below binds the phone account to this guest.
        String uid = UserSession.getInstance().getUid(), phone = "13800001111";
        // The server issues a code for the phone; s.phoneCode then reads it back for the login
        // request.
        call("muser/phoneCode?phone=" + phone);
        String login = call("muser/login?type=phone&oauth_id=" + phone + "&unionid=&credential=" + s.phoneCode(phone)
                + "&uid=" + uid + "&dev=" + URLEncoder.encode(UserSession.getInstance().getDev(), "UTF-8"));
        // Only the login answer's "data" object is mapped to UserInfoBean.
        UserInfoBean user = new Gson().fromJson(JsonParser.parseString(login).getAsJsonObject().get("data"), UserInfoBean.class);
        UserSession.saveUserInfo(user);
        // The token is set after saveUserInfo, so the comment request the dialog sends is made as
        // the logged-in user.
        UserSession.getInstance().setToken(user.getToken());
        d.pingfenLay.performClick();
        // The wait ends when the score dialog is up and holds its fourth star.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.score_p_iv4) != null);
        View score = ShadowDialog.getLatestDialog().findViewById(R.id.score_p_iv4);
        while (!(score instanceof ScoreView)) score = (View) score.getParent();
        score.findViewById(R.id.score_p_iv4).performClick();
        score.findViewById(R.id.score_p_fabiao).performClick();
        until(() -> s.calls("read/comment").size() > 0);
        // Tapping the fourth star and then submitting sends star "4" for book 1001.
        assertEquals("4", last("read/comment").get("star"));
        assertEquals("1001", last("read/comment").get("book_id"));
    }

    String call(String pathAndQuery) throws Exception {
        // try-with-resources closes the stream even if reading fails, and the whole body is
        // decoded as UTF-8.
        try (InputStream in = new URL(s.baseUrl() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void H12_rankingTapReportsClickAndListsReportExposure() {
        HomeRankingView ranking = hot(main(R.id.main_lay1)).featureAdapter.rankingView;
        // Exposure events are reported on their own; this waits for a showBook event from the
        // "guess" list before the ranking is tapped.
        until(() -> s.events().stream().anyMatch(e -> "guess".equals(e.get("position")) && "event/showBook".equals(e.path)));
        tap(find(ranking.itemViewViews.get(0), "星河剑主"));
        Intent details = started(BookDetailsActivity.class);
        // The ranking's first row passes position "p_0" in its BookConfig, and the click event
        // below sends the same value as position2.
        assertEquals("p_0", ((BookConfig) details.getSerializableExtra("configbean")).position);
        until(() -> s.events().stream().anyMatch(e -> "event/clickBook".equals(e.path) && "rank_list".equals(e.get("position"))
                && "1001".equals(e.get("book_id")) && "p_0".equals(e.get("position2"))));
        open(BookDetailsActivity.class, details);
        // Opening the details page records an analytics event with the book id, and it is checked
        // through the analytics agent's recorded events.
        assertTrue(MobclickAgent.events.contains("open_book_detail {book_id=1001}"));
    }
}
