/*
 * Single access point to the app's greenDAO database "novel.db". It stores books, per-user shelf
 * rows, chapter lists, download tasks, unlock records and audio records, and it also deletes book
 * folders on disk. Most calls run synchronously on the shared DaoSession.
 * saveBookChaptersWithAsync and updataBookChapter queue their work on one AsyncSession, so they
 * run in the order they were called. Shelf queries join in code: they read user rows for the
 * current uid, then load each book by id.
 */
package com.pelsavo.novel.pagereader.db;

import android.content.Context;
import android.database.Cursor;

import app.core2.UserSession;
import app.repository.task.QueryChaptersOnSubscribe;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.BookDownTask;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.UserCollBookbean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.bean.book.greendao.BookChapterBeanDao;
import com.pelsavo.novel.bean.book.greendao.CollBookBeanDao;
import com.pelsavo.novel.bean.book.greendao.DaoMaster;
import com.pelsavo.novel.bean.book.greendao.DaoSession;
import com.pelsavo.novel.bean.book.greendao.UserCollBookbeanDao;

import org.greenrobot.greendao.async.AsyncSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * 本地书库：书籍（书架、阅读历史、本地导入）、章节目录、用户书架记录、解锁记录、下载任务、听书音频
 */
public class BookRepository {

    /**
     * Recreated by getInstance whenever the application instance changes.
     */
    public static BookRepository sInstance;

    public final Context context;
    public final DaoSession mSession;
    public final CollBookBeanDao mCollBookDao;
    /**
     * Runs queued operations on a background thread in submission order.
     */
    public final AsyncSession mAsyncSession;

    public BookRepository(Context context) {
        this.context = context;
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "novel.db");
        // getWritableDb creates the database, or runs onUpgrade, on first open.
        mSession = new DaoMaster(helper.getWritableDb()).newSession();
        mCollBookDao = mSession.getCollBookBeanDao();
        mAsyncSession = mSession.startAsyncSession();
    }

    public static synchronized BookRepository getInstance() {
        // 每个 Application 实例各开一次数据库
        if (sInstance == null || sInstance.context != BaseApplication.getInstance()) {
            sInstance = new BookRepository(BaseApplication.getInstance());
        }
        return sInstance;
    }

    public static String getUid() {
        String uid = UserSession.getInstance().getUid();
        // A missing uid maps to an empty string, so queries never compare against null.
        return uid == null ? "" : uid;
    }

    public CollBookBean getCollBook(String bookId) {
        // A null id returns null instead of reaching the DAO.
        if (bookId == null) return null;
        return mCollBookDao.load(bookId);
    }

    public void saveNewCollBook(CollBookBean bean) {
        // Uses insertOrReplace, the same call as updateCollBook, so saving an existing id
        // overwrites the row.
        mCollBookDao.insertOrReplace(bean);
    }

    public void updateCollBook(CollBookBean bean) {
        mCollBookDao.insertOrReplace(bean);
    }

    public void deleteCollBook(CollBookBean bean) {
        // Removes only the book row; chapters, shelf rows and files are kept.
        mCollBookDao.deleteByKey(bean.get_id());
    }

    /** 阅读历史：打开过的书（openread 2），最近读的在前 */
    public List<CollBookBean> getHistoryBooks() {
        return mCollBookDao.queryBuilder()
                .where(CollBookBeanDao.Properties.Openread.eq(2))
                .orderDesc(CollBookBeanDao.Properties.LastRead)
                .list();
    }

    /** 当前用户书架上的书，最近读的在前 */
    public List<CollBookBean> getForUidCollBooks() {
        // Loads only the current user's rows with shelfstate 1, so books removed from the shelf
        // are left out.
        List<UserCollBookbean> rows = mSession.getUserCollBookbeanDao().queryBuilder()
                .where(UserCollBookbeanDao.Properties.Uid.eq(getUid()), UserCollBookbeanDao.Properties.Shelfstate.eq(1))
                .list();
        List<CollBookBean> books = new ArrayList<>();
        for (UserCollBookbean row : rows) {
            CollBookBean book = getCollBook(row.get_id());
            // Skips shelf rows whose book row no longer exists.
            if (book != null) {
                books.add(book);
            }
        }
        // Arguments are reversed so the largest lastRead comes first.
        Collections.sort(books, (a, b) -> Long.compare(b.getLastRead(), a.getLastRead()));
        return books;
    }

    public UserCollBookbean getUserBookBean(String bookId) {
        // The key combines the current uid and bookId, so each user has a separate row for the
        // same book.
        return mSession.getUserCollBookbeanDao().load(UserCollBookbeanDao.keyOf(getUid(), bookId));
    }

    /** 记录当前用户与书的关系：shelfstate 1 加入书架，0 移出书架（仍留在阅读历史） */
    public boolean saveUserBook(CollBookBean bean, int shelfstate) {
        if (bean == null || bean.get_id() == null) return false;
        // Makes sure the book row exists before the shelf row that refers to it is written.
        if (getCollBook(bean.get_id()) == null) {
            saveNewCollBook(bean);
        }
        // Shelfstate 0 keeps the row, unlike delUserBookBean, which removes it.
        mSession.getUserCollBookbeanDao().insertOrReplace(new UserCollBookbean(bean.get_id(), getUid(), shelfstate));
        return true;
    }

    public void delUserBookBean(String bookId) {
        mSession.getUserCollBookbeanDao().deleteByKey(UserCollBookbeanDao.keyOf(getUid(), bookId));
    }

    public Single<List<BookChapterBean>> getBookChaptersInRx(String bookId) {
        // The query runs when the Single is subscribed, not when this method is called.
        return Single.create(new QueryChaptersOnSubscribe(this, bookId));
    }

    /** 章节的主键是 bookId + chapter_num */
    public void saveBookChapters(List<BookChapterBean> beans, String bookId) {
        for (BookChapterBean bean : beans) {
            bean.setBookId(bookId);
            // Example: bookId "100" and chapter_num 5 give the id "1005", so saving a list again
            // replaces the same rows.
            bean.setId(bookId + bean.getChapter_num());
        }
        mSession.getBookChapterBeanDao().insertOrReplaceInTx(beans);
    }

    public void saveBookChaptersWithAsync(List<BookChapterBean> beans, String bookId) {
        // Copying the list keeps the queued insert unaffected by later changes to the caller's
        // list. The chapter objects are the same ones, so the caller's beans also get these ids.
        List<BookChapterBean> copy = new ArrayList<>(beans);
        for (BookChapterBean bean : copy) {
            bean.setBookId(bookId);
            bean.setId(bookId + bean.getChapter_num());
        }
        mAsyncSession.insertOrReplaceInTx(BookChapterBean.class, copy);
    }

    /** 与异步保存目录同一队列，保存完目录后才更新 */
    public void updataBookChapter(BookChapterBean bean) {
        mAsyncSession.update(bean);
    }

    public void deleteBookChapter(String bookId) {
        mSession.getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.BookId.eq(bookId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete bypasses the entity cache, so detachAll clears it; otherwise later loads
        // could return deleted chapters.
        mSession.getBookChapterBeanDao().detachAll();
    }

    /** 删除书的章节文件（下载的章节与导入拆分的章节同在书目录下） */
    public void deleteBook(String bookId) {
        // Deletes the whole folder tree of the book.
        FileUtils.deleteFile(BookManager.getBookFolder(bookId));
    }

    public void deleteTxtBook(String bookId) {
        deleteBook(bookId);
    }

    public BookDownTask getBookDownTask(String bookId) {
        // Returns null when no task is stored for bookId.
        return mSession.getBookDownTaskDao().load(bookId);
    }

    public void saveNewDown(BookDownTask task) {
        mSession.getBookDownTaskDao().insertOrReplace(task);
    }

    public void deleteDownloadTask(String bookId) {
        mSession.getBookDownTaskDao().deleteByKey(bookId);
    }

    /** 是否有这一章（bookId + 章节序号）的解锁记录 */
    public boolean getLockChapterBeans(String id) {
        // The id is a bound argument, not string-joined SQL; try-with-resources closes the cursor.
        try (Cursor cursor = mSession.getDatabase().rawQuery("SELECT 1 FROM \"LOCK_CHAPTER_BEAN\" WHERE \"ID\" = ?", new String[]{id})) {
            // True when at least one matching row exists.
            return cursor.moveToFirst();
        }
    }

    public void saveLockChapterBean(String id) {
        // INSERT OR REPLACE makes repeated unlocks of the same id harmless.
        mSession.getDatabase().execSQL("INSERT OR REPLACE INTO \"LOCK_CHAPTER_BEAN\" (\"ID\") VALUES (?)", new Object[]{id});
    }

    /** 听书音频记录（地址、大小、时长、下载状态），主键为 书id + 章节序号 + 音色id */
    public ListenAudioBean getListenAudioBean(String id) {
        return mSession.getListenAudioBeanDao().load(id);
    }

    public void saveListenAudioBean(ListenAudioBean bean) {
        // Same call as updataListenAudioBean, so saving and updating act the same way.
        mSession.getListenAudioBeanDao().insertOrReplace(bean);
    }

    public void updataListenAudioBean(ListenAudioBean bean) {
        mSession.getListenAudioBeanDao().insertOrReplace(bean);
    }
}
