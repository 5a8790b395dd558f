/*
 * Exercises the shelf, reading history, local TXT import and whole-book download under Robolectric
 * while NovelServer answers the app's requests. Before each test, fresh resets the server, makes
 * the Download folder and forgets the app's singletons. main goes through the splash, waits out
 * the delay before the app shows toasts and waits for the guest the app registers; shelf then
 * opens the Shelf tab. txt writes UTF-8 books above the scan's size limit into Download, and a
 * local book's id is HashUtils.crc32Checksum of its absolute path, so the tests can find the same
 * book in the repository and on the shelf. MediaIndex answers the smart scan's media query from
 * the files under external storage. login, row, find, count and titles are small helpers that
 * these tests share.
 */
package com.pelsavo.novel.ui.shelf;

import static com.pelsavo.novel.StartApp.idle;
import static com.pelsavo.novel.StartApp.started;
import static com.pelsavo.novel.StartApp.toMain;
import static com.pelsavo.novel.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core2.SystemInfoStore;
import app.core2.UserManager;
import app.nav.HashUtils;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.StartApp;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.pagereader.db.BookManager;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.TxtBookUtils;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.ui.importbook.ScanBookActivity;
import com.pelsavo.novel.ui.importbook.fragment.IntelligenceFragment;
import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;
import com.pelsavo.novel.ui.splash.SplashActivity;
import server.NovelServer;

/** Shelf, history, local TXT import and book download (jobs B1-B9), from MainActivity's Shelf tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShelfJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own pointApp()
     * result, which fresh still resets before it runs.
     */
    NovelServer s = NovelServer.pointApp();
    List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Every book that txt writes goes here, and B6 browses into this folder by its name.
     */
    File dir = new File(Environment.getExternalStorageDirectory(), "Download");

    @Before
    public void fresh() {
        s.reset();
        // Made before each test because FileOutputStream in txt throws when the parent folder is
        // missing.
        dir.mkdirs();
        // a thread left from the last test may have made them again, on that test's app
        StartApp.forgetApp();
        // Set after forgetApp, so the value goes into the store of this test's app.
        SystemInfoStore.getInstance().putInt("adInitTag", 1);
    }

    /** The app's singletons outlive a test; the next app (made before @Before) must not write to this one's. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        StartApp.forgetApp();
    }

    <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() leaves the activity resumed, and close stops and destroys it after the test.
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        opened.add(ac);
        return ac.get();
    }

    MainActivity main() {
        // The splash is launched the way the launcher starts it, and the agreement dialog it shows
        // on first run is accepted at once.
        SplashActivity a = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        // toMain yields the Intent that MainActivity is then built from, so extras such as B7's
        // "path" reach it.
        MainActivity m = open(MainActivity.class, toMain(a, p -> true, null));
        // the app shows toasts from 1.5 s (real time) after it starts (SplashThread)
        try {
            // Tests that wait for a toast with ShadowToast.showedToast would miss any toast that
            // fell inside the 1.5 s window; 1600 ms clears it with a little margin.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        until(() -> s.user(UserManager.getInstance().getUid()) != null); // the guest the app registers
        return m;
    }

    ShelfFragment shelf(MainActivity m) {
        // main_lay4 is the Shelf tab, and its fragment is the one at the view pager's current item
        // once the click has switched pages.
        m.findViewById(R.id.main_lay4).performClick();
        ShelfFragment f = (ShelfFragment) m.fragments.get(m.vp.getCurrentItem());
        // The wait needs the header adapter, the shelf's list and at least one bookrack/list
        // request, because each test goes on to read one of them.
        until(() -> f.hotAdapter != null && f.list.size() > 0 && s.calls("bookrack/list").size() > 0);
        idle(500);
        return f;
    }

    /** A txt over 300 KB (the scan's lower limit), with chapter titles when titled. */
    File txt(String name, boolean titled) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int c = 1; c <= 3; c++) {
            // Titled books get a "第c章 第c回书" line before each chapter, so there are 3 chapters.
            if (titled) b.append("第").append(c).append("章 第").append(c).append("回书\n");
            // Each line is 62 bytes in UTF-8 (20 three-byte characters, one digit and a newline),
            // so 3 × 2000 lines come to 372,000 bytes, above the 300 KB limit even without titles.
            for (int i = 0; i < 2000; i++) b.append("第").append(c).append("段，雨落在青石板上，行人匆匆走过长街。\n");
        }
        File f = new File(dir, name + ".txt");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The bytes are written explicitly as UTF-8, whatever the platform charset is.
            out.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    List<String> titles(String bookId) {
        List<String> t = new ArrayList<>();
        // blockingGet waits for the chapter query, and the titles are returned in the order the
        // repository gives them.
        for (BookChapterBean c : BookRepository.getInstance().getBookChaptersInRx(bookId).blockingGet()) t.add(c.getTitle());
        return t;
    }

    int count(List<ShelBookBean> books, String id) {
        int n = 0;
        // Matches are counted rather than tested for presence, so a book listed twice shows up as
        // 2.
        for (ShelBookBean b : books) if (id.equals(b.getId())) n++;
        return n;
    }

    @Test
    public void B1_shelfMergesServerAndLocalBooksWithRecommendedList() throws Exception {
        MainActivity m = main();
        // The local book's id is the CRC32 checksum of its absolute path, which is how it is
        // looked up on the shelf.
        String local = HashUtils.crc32Checksum(txt("本地书", true).getAbsolutePath());
        assertTrue(TxtBookUtils.getInstance().getChapterReader(3, new File(dir, "本地书.txt").getAbsolutePath()));
        // 1001 is put on the guest's server shelf before the Shelf tab opens, so the first
        // bookrack/list answer already holds it.
        s.user(UserManager.getInstance().getUid()).shelf.put("1001", new NovelServer.Shelf());
        ShelfFragment f = shelf(m);
        assertEquals(1, count(f.shelfBooks, "1001"));
        // The server book and the local book each appear exactly once in the merged shelf.
        assertEquals(1, count(f.shelfBooks, local));
        assertTrue(f.list.size() > 0);
        int lists = s.calls("bookrack/list").size();
        f.smartRefreshLayout.autoRefresh();
        // A pull to refresh asks bookrack/list again, which shows up as a larger call count.
        until(() -> s.calls("bookrack/list").size() > lists);
    }

    @Test
    public void B1_newChaptersBadgeGoesOnTheBookThatGrew() throws Exception {
        MainActivity m = main();
        TxtBookUtils.getInstance().getChapterReader(3, txt("本地书", true).getAbsolutePath());
        s.user(UserManager.getInstance().getUid()).shelf.put("1001", new NovelServer.Shelf());
        ShelfFragment f = shelf(m);
        // 1001 must be on the shelf, and so stored locally, before its stored chapter count is
        // changed.
        until(() -> count(f.shelfBooks, "1001") == 1);
        // the shelf keeps 1001 with the chapters it had; the backend has 2 more since
        CollBookBean kept = BookRepository.getInstance().getCollBook("1001");
        // The stored count drops by 2 (for example "12" becomes "10"), so the server's count for
        // the book is now 2 ahead of it.
        kept.setChapter_count("" + (Integer.parseInt(kept.getChapter_count()) - 2));
        BookRepository.getInstance().updateCollBook(kept);
        f.smartRefreshLayout.autoRefresh();
        until(() -> f.shelfBooks.stream().anyMatch(b -> b.getMsgcount() > 0));
        // Only 1001 gets a badge of 2, and every other book has 0; the book id is the failure
        // message.
        for (ShelBookBean b : f.shelfBooks) assertEquals(b.getId(), "1001".equals(b.getId()) ? 2 : 0, b.getMsgcount());
    }

    @Test
    public void shelfMerge_keepsOneEntryPerBook() throws Exception {
        MainActivity m = main();
        s.user(UserManager.getInstance().getUid()).shelf.put("1002", new NovelServer.Shelf());
        ShelfFragment f = shelf(m);
        int lists = s.calls("bookrack/list").size();
        // Loading the shelf a second time merges the server's list again into a shelf that already
        // holds the book.
        f.getPresenter().loadShelf();
        until(() -> s.calls("bookrack/list").size() > lists);
        idle(500);
        assertEquals(1, count(f.shelfBooks, "1002"));
        // The presenter's books are copied before counting, and they too hold the book once.
        assertEquals(1, count(new ArrayList<>(f.getPresenter().getBooks()), "1002"));
    }

    @Test
    public void B1_aTappedRecommendedBookIsStoredWithItsReadWords() {
        MainActivity m = main();
        ShelfFragment f = shelf(m); // a new guest's empty shelf shows the backend's recommended books
        until(() -> f.shelfBooks.stream().anyMatch(b -> b.getShow_type() == 3));
        idle(200);
        ShelBookBean rec = f.shelfBooks.stream().filter(b -> b.getShow_type() == 3).findFirst().get();
        // A recommended book comes with read progress, and it is not stored locally until it is
        // tapped.
        assertFalse(rec.getRead_words().isEmpty());
        assertNull(BookRepository.getInstance().getCollBook(rec.getId()));
        // Only rows that are laid out can be found, and the tap goes to the row's hot_ilay part.
        row(f.recyclerView, rec.getName()).findViewById(R.id.hot_ilay).performClick();
        assertEquals(rec.getId(), ((CollBookBean) started(m, ReadActivity.class).getParcelableExtra("extra_coll_book")).get_id());
        // Opening the book stores it locally with the read_words it had as a recommendation.
        assertEquals(rec.getRead_words(), BookRepository.getInstance().getCollBook(rec.getId()).getRead_words());
        // adding it to the shelf sends that progress back, not the text "null"
        until(() -> s.calls("bookrack/update").size() == 1);
        assertEquals(rec.getRead_words(), s.calls("bookrack/update").get(0).get("read_words"));
    }

    @Test
    public void txtImport_splitsByChapterTitlesOrBySize() throws Exception {
        main();
        // One file has chapter title lines and one does not, and each is imported with the same
        // first argument, 2.
        File titled = txt("有标题", true), plain = txt("无标题", false);
        assertTrue(TxtBookUtils.getInstance().getChapterReader(2, titled.getAbsolutePath()));
        assertTrue(TxtBookUtils.getInstance().getChapterReader(2, plain.getAbsolutePath()));
        String a = HashUtils.crc32Checksum(titled.getAbsolutePath()), b = HashUtils.crc32Checksum(plain.getAbsolutePath());
        // The titled book is split on its title lines into three chapters named after them.
        assertEquals(List.of("第1章 第1回书", "第2章 第2回书", "第3章 第3回书"), titles(a));
        String second = new String(Files.readAllBytes(BookManager.getTXTFile(a, "第2章 第2回书").toPath()), StandardCharsets.UTF_8);
        // The second chapter's file holds only the second chapter's text, from its first 第2段 line
        // up to the next title.
        assertTrue(second.startsWith("第2段") && !second.contains("第3段") && !second.contains("第1段"));
        List<String> parts = titles(b);
        // Without titles the book is cut by size into more than 3 parts, named 第1节, 第2节 and so on.
        assertTrue(parts.size() > 3);
        assertEquals("第1节", parts.get(0));
        CollBookBean book = BookRepository.getInstance().getCollBook(b);
        assertEquals(2, book.getBookType());
        assertEquals("无标题", book.getName());
        // The stored book is a local one (book type 2), named after the file without ".txt", and
        // its chapter count is the number of parts.
        assertEquals("" + parts.size(), book.getChapter_count());
    }

    @Test
    public void deletingALocalBook_removesItsChaptersAndFiles() throws Exception {
        main();
        File f = txt("要删的书", true);
        TxtBookUtils.getInstance().getChapterReader(3, f.getAbsolutePath());
        String id = HashUtils.crc32Checksum(f.getAbsolutePath());
        BookRepository r = BookRepository.getInstance();
        // The import writes each chapter to its own file, and the first one must exist before the
        // delete.
        assertTrue(BookManager.getTXTFile(id, "第1章 第1回书").exists());
        // Each of the four calls removes one piece of the book: its chapter rows, its chapter
        // files, its user-book record and its stored book; the asserts check each of them.
        r.deleteBookChapter(id);
        r.deleteTxtBook(id);
        r.delUserBookBean(id);
        r.deleteCollBook(r.getCollBook(id));
        assertTrue(titles(id).isEmpty());
        assertFalse(BookManager.getTXTFile(id, "第1章 第1回书").exists());
        assertNull(r.getCollBook(id));
        assertNull(r.getUserBookBean(id));
    }

    /** The system's media index as the smart scan queries it: the .txt files in external storage. */
    public static class MediaIndex extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor uses the caller's own projection, but each row supplies id, path, size
            // and modified seconds in that order, so the scan must ask for four columns in that
            // order.
            MatrixCursor c = new MatrixCursor(projection);
            // The first selection argument is a LIKE pattern; with its % signs removed, it is a
            // path part whose files are left out.
            String excluded = args[0].replace("%", "");
            List<File> files = new ArrayList<>();
            // The whole external storage is walked on every query, so files written after start
            // are found as well.
            collect(Environment.getExternalStorageDirectory(), files);
            for (File f : files)
                if (!f.getAbsolutePath().contains(excluded))
                    c.addRow(new Object[]{f.getAbsolutePath().hashCode(), f.getAbsolutePath(), f.length(), f.lastModified() / 1000});
            return c;
        }

        static void collect(File d, List<File> out) {
            File[] fs = d.listFiles();
            // listFiles returns null for a folder that cannot be read, and such a folder is
            // skipped; only names ending in ".txt" are collected.
            if (fs != null) for (File f : fs) if (f.isDirectory()) collect(f, out); else if (f.getName().endsWith(".txt")) out.add(f);
        }

        /**
         * The provider answers only queries; insert, delete, update and getType do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void B5_smartScanFindsTxtFilesImportsOneAndItOpensAtItsFirstChapter() throws Exception {
        // The provider is registered under the "media" authority that MediaStore uses, so the
        // app's media queries reach MediaIndex.
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        // Both books are written before the app starts, so the scan finds them on its first pass.
        txt("甲书", true);
        File second = txt("乙书", true);
        MainActivity m = main();
        ShelfFragment f = shelf(m);
        f.getView().findViewById(R.id.shelf_time_daoru_lay).performClick();
        ScanBookActivity scan = open(ScanBookActivity.class, shadowOf(m).getNextStartedActivity());
        IntelligenceFragment smart = scan.intelligenceFragment;
        // The wait ends when both files are listed and the loading view is no longer visible.
        until(() -> smart.itemList.size() >= 2 && smart.loadingView.getVisibility() != android.view.View.VISIBLE);
        List<String> names = new ArrayList<>();
        // Items of type 2 are left out, so only the other entries' names are compared.
        for (int i = 0; i < smart.itemList.size(); i++) if (smart.itemList.get(i).type != 2) names.add(smart.itemList.get(i).name);
        assertTrue(names.contains("甲书.txt") && names.contains("乙书.txt"));
        idle(100);
        row(smart.recyclerView, "乙书.txt").performClick();
        smart.localButtomView.findViewById(R.id.scan_book_buttom_add_tv).performClick();
        // The import finishes on its own, and its toast marks the end.
        until(() -> ShadowToast.showedToast("导入成功"));
        String id = HashUtils.crc32Checksum(second.getAbsolutePath());
        // The scan screen is closed before the shelf loads again, so the new local book can show
        // up.
        scan.finish();
        f.getPresenter().loadShelf();
        until(() -> count(f.shelfBooks, id) == 1);
        idle(500);
        int pos = -1;
        for (int i = 0; i < f.shelfBooks.size(); i++) if (id.equals(f.shelfBooks.get(i).getId())) pos = i;
        // The shelf's click listener is built for the book's position and called directly, the
        // same way a tap on that row would call it.
        new app.shelf.adapter.BookClickListener(f.collAdapter, pos).onClick(f.recyclerView);
        ReadActivity r = open(ReadActivity.class, started(m, ReadActivity.class));
        // The first page exists only after the reader has loaded and laid out the chapter.
        until(() -> r.mPageLoader.getCurPage() != null && r.mPageLoader.getCurPage().lines != null);
        assertEquals(0, r.mPageLoader.getChapterPos());
        String page = String.join("", r.mPageLoader.getCurPage().lines);
        // The book opens at chapter 0, and its first page starts with the chapter title followed
        // by the text; the page text is the failure message.
        assertTrue(page, page.startsWith("第1章 第1回书") && page.contains("雨落在青石板上"));
    }

    @Test
    public void B5_importSearchFindsATxtAloneInItsFolder() throws Exception {
        // Three days and one minute in the past (86,400,000 ms a day), which the list shows as
        // 3天前.
        txt("独处的书", true).setLastModified(System.currentTimeMillis() - 3 * 86400000L - 60000);
        MainActivity m = main();
        shelf(m).getView().findViewById(R.id.shelf_time_daoru_lay).performClick();
        ScanBookActivity scan = open(ScanBookActivity.class, shadowOf(m).getNextStartedActivity());
        until(() -> !scan.scanResults.isEmpty()); // the walk through the storage (ScanStorageThread) has found it
        scan.searchIv.performClick();
        until(scan.searchTopView.searchEd::isTextSelectable); // the search field is made ready for typing (300 ms later)
        scan.searchTopView.searchEd.setText("独处");
        // Setting the text filters the scan results to the one file whose name holds 独处.
        assertEquals(1, scan.list.size());
        assertEquals("独处的书.txt", scan.list.get(0).name);
        assertEquals("3天前", scan.list.get(0).timestr); // its age, from the file's last-modified time
    }

    static <V extends android.view.View> V find(android.view.View v, Class<V> c) {
        // v itself is checked first, then its children depth-first; unlike a text search, it
        // ignores visibility.
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) v).getChildAt(i), c);
                if (found != null) return found;
            }
        return null;
    }

    /** The row of rv whose view holds a TextView with the given text. */
    android.view.View row(androidx.recyclerview.widget.RecyclerView rv, String text) {
        // Only the rows the RecyclerView has laid out are searched, so the row must be on screen.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (com.pelsavo.novel.StartApp.texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        // The error message lists every text in the list, so a failed lookup shows what was
        // actually shown.
        throw new AssertionError(text + " not in " + com.pelsavo.novel.StartApp.texts(rv));
    }

    @Test
    public void B2_editShelfDeletesServerAndLocalBooks() throws Exception {
        MainActivity m = main();
        File f = txt("删掉的书", true);
        String local = HashUtils.crc32Checksum(f.getAbsolutePath());
        TxtBookUtils.getInstance().getChapterReader(3, f.getAbsolutePath());
        s.user(UserManager.getInstance().getUid()).shelf.put("1001", new NovelServer.Shelf());
        ShelfFragment sf = shelf(m);
        // The first more button in the shelf list opens the edit sheet as a bottom dialog.
        sf.recyclerView.findViewById(R.id.shelf_more_iv).performClick();
        com.pelsavo.novel.customview.dialog.ButtomDialogView sheet = (com.pelsavo.novel.customview.dialog.ButtomDialogView) ShadowDialog.getLatestDialog();
        com.pelsavo.novel.customview.shelf.EditBookShelfView edit = (com.pelsavo.novel.customview.shelf.EditBookShelfView) sheet.view;
        // The edit sheet lists both shelf books: 1001 from the server and the local book.
        assertEquals(2, edit.collBookBeans.size());
        edit.findViewById(R.id.edit_bookshelf_all_tv).performClick();
        edit.findViewById(R.id.edit_bookshelf_del_tv).performClick();
        // Deleting asks for confirmation first, and the OK button of that message dialog is the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_ok_tv).performClick();
        until(() -> ShadowToast.showedToast("删除成功"));
        // Only the server book is sent in bookrack/del; the local book is removed from the
        // repository and its folder.
        assertEquals("1001", s.calls("bookrack/del").get(0).get("book_id"));
        assertNull(BookRepository.getInstance().getCollBook(local));
        assertFalse(BookManager.getBookFolder(local).list().length > 0);
        // The wait ends when no show_type 1 row with an id is left, so only rows without a book
        // remain.
        until(() -> sf.shelfBooks.stream().noneMatch(b -> b.getShow_type() == 1 && b.getId() != null));
        assertTrue(s.user(UserManager.getInstance().getUid()).shelf.isEmpty());
    }

    void login(MainActivity m) {
        com.pelsavo.novel.ui.login.VerificationCodeActivity code = open(com.pelsavo.novel.ui.login.VerificationCodeActivity.class,
                new Intent(m, com.pelsavo.novel.ui.login.VerificationCodeActivity.class).putExtra("phone", "13800002222"));
        // The code screen asks for the code on its own; the test waits until the server has issued
        // it and then types it in.
        until(() -> s.phoneCode("13800002222") != null);
        code.codeEdit.getEditCodeNum().setText(s.phoneCode("13800002222"));
        code.btn.performClick();
        // The wait ends when the session reports a login, so callers can open the shelf as the
        // logged-in user.
        until(() -> app.core2.UserSession.getInstance().isLogin());
    }

    @Test
    public void B3_shelfHeaderShowsTheReadingTaskAndItsCoins() {
        MainActivity m = main();
        login(m);
        ShelfFragment f = shelf(m);
        // The reading tasks arrive after login, and the header then shows text containing 再读.
        until(() -> f.topAdapter.readTasks.size() > 0);
        idle(200);
        assertTrue(com.pelsavo.novel.StartApp.texts(f.recyclerView).contains("再读"));
        f.topAdapter.goldLay.performClick();
        com.pelsavo.novel.customview.dialog.ButtomDialogView sheet = (com.pelsavo.novel.customview.dialog.ButtomDialogView) ShadowDialog.getLatestDialog();
        // The header's coin area opens a bottom sheet that holds a GoldcoinGetView.
        assertTrue(sheet.view instanceof com.pelsavo.novel.customview.book.GoldcoinGetView);
    }

    @Test
    public void B3_aShelfAdClickAndItsRewardVideoEachEarnCoins() {
        MainActivity m = main();
        login(m);
        ShelfFragment f = shelf(m);
        // the shelf's reward slot is filled with the native ad of position 14 (GDT), and the user taps it
        until(() -> f.shelfBooks.stream().anyMatch(b -> b.getShow_type() == 2 && b.getDrawAdBean() != null));
        idle(200);
        // The ad is found by its view type, and the click goes to its first child.
        com.pelsavo.novel.utils.adver.yhl.MyAdWaterView adView = find(f.recyclerView, com.pelsavo.novel.utils.adver.yhl.MyAdWaterView.class);
        adView.getChildAt(0).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof com.pelsavo.novel.customview.dialog.ShelfAdReawDialog);
        // The click is reported as bookrack/clickAdAward for task 101, and the reward dialog that
        // follows offers a video.
        assertEquals("101", s.calls("bookrack/clickAdAward").get(0).get("task_id"));
        android.app.Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得30", ((android.widget.TextView) reward.findViewById(R.id.shelf_ad_reaw_award_tv)).getText().toString());
        reward.findViewById(R.id.shelf_ad_reaw_watch_tv).performClick();
        Intent ad = started(m, com.pelsavo.ad.sm.activity.SmRewardVideoActivity.class);
        // The reward video's URL comes from the ad bean the app passed to the player activity.
        String video = ((com.pelsavo.ad.api.InnerAdContentApi.SmAdInfoBean) ad.getSerializableExtra("bean")).getVideo_url();
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; this
        // registers 3000 ms of video with no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(video),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<com.pelsavo.ad.sm.activity.SmRewardVideoActivity> player = Robolectric.buildActivity(
                com.pelsavo.ad.sm.activity.SmRewardVideoActivity.class, ad).setup();
        // Idling 3500 ms plays the video past its 3000 ms end, so closing it afterwards counts as
        // watched.
        idle(3500);
        player.get().findViewById(R.id.sm_reward_close).performClick();
        // Destroying the player lets the app report the watched video.
        player.pause().stop().destroy();
        // The video reward is claimed once, for the same task 101.
        until(() -> s.calls("bookrack/seeVideoAward").size() == 1);
        assertEquals("101", s.calls("bookrack/seeVideoAward").get(0).get("task_id"));
        until(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.get_gold_price_tv) != null);
        // The gold dialog shows the 30 coins granted.
        assertEquals("+30金币", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.get_gold_price_tv)).getText().toString());
    }

    @Test
    public void B4_historyReopensAddsToShelfAndClears() {
        MainActivity m = main();
        CollBookBean read = new CollBookBean();
        read.set_id("1003");
        read.setName("山海旧事");
        read.setChapter_count("10");
        // The book is saved with a last-read time of now, so it appears in reading history.
        read.setOpenread(2);
        read.setLastRead(System.currentTimeMillis());
        BookRepository.getInstance().saveNewCollBook(read);
        ShelfFragment f = shelf(m);
        f.getView().findViewById(R.id.shelf_time_iv).performClick();
        com.pelsavo.novel.ui.shelf.activity.BookHistoryActivity h = open(com.pelsavo.novel.ui.shelf.activity.BookHistoryActivity.class,
                started(m, com.pelsavo.novel.ui.shelf.activity.BookHistoryActivity.class));
        androidx.recyclerview.widget.RecyclerView list = h.findViewById(R.id.bookhistory_recycleview);
        idle(100);
        // On a book that is not yet on the shelf, the row button adds it and reports bookrack/add.
        row(list, "山海旧事").findViewById(R.id.shelf_history_item_btn_tv).performClick();
        until(() -> ShadowToast.showedToast("加入书架成功"));
        assertEquals("1003", s.calls("bookrack/add").get(0).get("book_id"));
        idle(100);
        // Once the book is on the shelf, the same button opens it in ReadActivity.
        row(list, "山海旧事").findViewById(R.id.shelf_history_item_btn_tv).performClick();
        assertEquals("1003", ((CollBookBean) started(h, ReadActivity.class).getParcelableExtra("extra_coll_book")).get_id());
        h.manageTv.performClick();
        // Clearing needs the manage mode first and then a confirmation; it empties both the
        // on-screen list and the stored history.
        h.clearTv.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_ok_tv).performClick();
        assertTrue(h.collBookBeans.isEmpty());
        assertTrue(BookRepository.getInstance().getHistoryBooks().isEmpty());
    }

    @Test
    public void B6_folderBrowserImportsTheChosenTxt() throws Exception {
        File f = txt("目录里的书", true);
        f.setLastModified(System.currentTimeMillis() - 3 * 86400000L - 60000);
        MainActivity m = main();
        shelf(m).getView().findViewById(R.id.shelf_time_daoru_lay).performClick();
        ScanBookActivity scan = open(ScanBookActivity.class, shadowOf(m).getNextStartedActivity());
        // Page 1 of the scan screen is the folder browser.
        scan.vp.setCurrentItem(1);
        com.pelsavo.novel.ui.importbook.fragment.LocalFragment local = scan.localFragment;
        idle(100);
        // Folders and files are opened by tapping their rows, first the Download folder and then
        // the file.
        row(local.mRecylerView, "Download").performClick();
        idle(100);
        row(local.mRecylerView, "目录里的书.txt").performClick();
        assertEquals("3天前", local.fileList.stream().filter(i -> "目录里的书.txt".equals(i.name)).findFirst().get().timestr);
        local.buttomView.findViewById(R.id.scan_book_buttom_add_tv).performClick();
        until(() -> ShadowToast.showedToast("导入成功"));
        // Importing from the folder browser puts the book on the shelf and splits it into its 3
        // chapters.
        assertTrue(app.book.BookShelfHelper.isUserBookOnShelf(f.getAbsolutePath()));
        assertEquals(3, titles(HashUtils.crc32Checksum(f.getAbsolutePath())).size());
    }

    @Test
    public void B7_txtOpenedFromAnotherAppIsImportedAndRead() throws Exception {
        File f = txt("别处打开的书", true);
        // The splash is started the way another app would open the file, with an ACTION_VIEW
        // Intent on the file's Uri.
        SplashActivity a = open(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(f)));
        ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
        Intent toMain = toMain(a, p -> true, null);
        // The Intent for MainActivity carries the file's path, and MainActivity uses it to import
        // and open the book.
        assertEquals(f.getAbsolutePath(), toMain.getStringExtra("path"));
        MainActivity m = open(MainActivity.class, toMain);
        String id = HashUtils.crc32Checksum(f.getAbsolutePath());
        CollBookBean book = started(m, ReadActivity.class).getParcelableExtra("extra_coll_book");
        assertEquals(id, book.get_id());
        // The opened book is a local one (type 2) whose id is the path checksum, and it is already
        // on the shelf.
        assertEquals(2, book.getBookType());
        assertTrue(app.book.BookShelfHelper.isOnShelf(id));
    }

    @Test
    public void B7_txtOpenedWhileTheAppRunsIsImportedAndRead() throws Exception {
        MainActivity m = main();
        File f = txt("运行中打开的书", true);
        SplashActivity a = open(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(f)));
        m.onNewIntent(toMain(a, p -> true, null)); // MainActivity is singleTask: the running one gets the splash's Intent
        CollBookBean book = started(m, ReadActivity.class).getParcelableExtra("extra_coll_book");
        assertEquals(HashUtils.crc32Checksum(f.getAbsolutePath()), book.get_id());
    }

    @Test
    public void B8_wholeBookDownloadShowsProgressAndEnds() {
        // Set before main, so the app already has this ad setting when the details page loads.
        s.setAdPosition("5", false);
        main();
        com.pelsavo.novel.ui.book.BookDetailsActivity d = open(com.pelsavo.novel.ui.book.BookDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.pelsavo.novel.ui.book.BookDetailsActivity.class).putExtra("bookid", "1002"));
        until(() -> d.collBookBean != null);
        d.downTv.performClick();
        // The download button only starts the service; the test runs that service itself below.
        Intent service = shadowOf(d).getNextStartedService();
        assertEquals("1002", service.getStringExtra("bookid"));
        List<String> labels = new ArrayList<>();
        // The service is built from the Intent the details page started, and startCommand gets
        // flags 0 and start id 1.
        org.robolectric.Robolectric.buildService(com.pelsavo.novel.service.DownBookSercive.class, service).create().startCommand(0, 1);
        until(() -> {
            // Every label seen while waiting is kept, so the test can show that a percent label
            // appeared before 已下载.
            labels.add(d.downTv.getText().toString());
            return "已下载".equals(d.downTv.getText().toString());
        });
        assertTrue(labels.stream().anyMatch(t -> t.startsWith("下载") && t.endsWith("%")));
        // After the download the stored task has state 2, and every chapter of the book has its
        // own file.
        assertEquals(2, BookRepository.getInstance().getBookDownTask("1002").getDownState());
        for (BookChapterBean c : BookRepository.getInstance().getBookChaptersInRx("1002").blockingGet())
            assertTrue(BookManager.getFileObj("1002", c.getTime(), c.getTitle()).exists());
    }

    @Test
    public void B9_txtOfferedByAWebPageIsDownloadedAndImported() {
        main();
        com.pelsavo.novel.ui.web.ComWebviewActivity web = open(com.pelsavo.novel.ui.web.ComWebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.pelsavo.novel.ui.web.ComWebviewActivity.class).putExtra("type", 3).putExtra("url", s.baseUrl()));
        android.webkit.WebView view = (android.webkit.WebView) web.webView.getView();
        // onPageStarted is called by hand, because no page actually loads in the WebView here.
        shadowOf(view).getWebViewClient().onPageStarted(view, s.baseUrl(), null);
        // The page's script bridge is called directly with a book name and the address of the
        // server's sample TXT.
        web.new JsBridge().loadTxtBook("雨夜小记", s.baseUrl() + "files/sample.txt");
        CollBookBean book = started(web, ReadActivity.class).getParcelableExtra("extra_coll_book");
        assertEquals("雨夜小记", book.getName());
        // The downloaded TXT is imported under the name the page gave and split on its three
        // chapter titles.
        assertEquals(List.of("第一章 雨夜", "第二章 来客", "第三章 画中山"), titles(book.get_id()));
    }
}
