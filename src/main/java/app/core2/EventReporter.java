/*
 * Static entry point for analytics. Every start* method, directly or through another one, creates
 * an event object from type and params and calls start() on it. The event classes shown build a
 * key/value map and come back through sendEvent. sendEvent, like reportError, ends in postEvent
 * and one HttpCall.create().xutilsGet call. The Umeng methods record events through MobclickAgent
 * instead, and the join and putBookInfo helpers prepare values for the maps.
 */
package app.core2;

import android.content.Context;
import android.text.TextUtils;

import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import ad.download.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventReporter {

    /**
     * Same as putBookInfo: the map is filled in place and nothing is returned.
     */
    public static void addBookInfo(String book_id, HashMap<String, String> hashMap) {
        putBookInfo(book_id, hashMap);
    }

    public static void startAdEvent(int type, String... params) {
        new AdEventThread(type, params).start();
    }

    public static void startPopupEvent(int type, String... params) {
        new PopupEvent(type, params).start();
    }

    public static void startBookExposureEvent(int type, String... params) {
        new BookExposureEvent(type, params).start();
    }

    public static void startListenEvent(int type, String... params) {
        // ListenEventThread and ClickBookThread take params before type, unlike the other event
        // constructors here.
        new ListenEventThread(params, type).start();
    }

    public static void startPushEvent(int type, String... params) {
        // type is not passed on; PushEventThread receives only params.
        new PushEventThread(params).start();
    }

    public static void startBookshelfEvent(int type, String... params) {
        new BookshelfEventThread(type, params).start();
    }

    public static void startImportBookEvent(int type, String... params) {
        new ImportBookEvent(type, params).start();
    }

    public static void startClickBookEvent(int type, String... params) {
        new ClickBookThread(params, type).start();
    }

    public static void sendEvent(HashMap<String, String> hashMap, String data_url, String event_router) {
        postEvent(hashMap, data_url, event_router);
    }

    public static void reportError(String error) {
        // Logs the message, then posts it as an app_err event to EVENT_ERR_URL on the calling
        // thread rather than a worker. Any exception is only printed.
        try {
            DebugLog.error("event==" + error);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("event_key", "app_err");
            map.put("err_msg", error);
            postEvent(map, HttpContents.DATA_BASE_URL, HttpContents.EVENT_ERR_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startEventReport(int type, String... params) {
        new EventReportThread(type, params).start();
    }

    //友盟
    /**
     * 阅读书籍事件
     */
    public static void reportReadBook(Context context, String book_id, String Chapter) {
        // Failures inside the Umeng call go to UMCrash as a custom log instead of propagating to
        // the caller.
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("Chapter", Chapter);
            params.put("book_id", book_id);
            MobclickAgent.onEventObject(context, "read_book", params);
        } catch (Exception e) {
            UMCrash.generateCustomLog(e, "UmengException");
        }
    }

    public static void reportOpenBookDetail(Context context, String book_id) {
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("book_id", book_id);
            MobclickAgent.onEventObject(context, "open_book_detail", params);
        } catch (Exception e) {
            UMCrash.generateCustomLog(e, "UmengException");
        }
    }

    /**
     * 用逗号连接书籍id
     */
    public static String joinBookIds(List<BookItemBean> books) {
        // Builds a comma-separated list, e.g. ids 12, 34, 56 give "12,34,56", and an empty list
        // gives "". The comma depends on whether the text so far is empty, so an empty first id
        // makes the next id appear without a leading comma.
        String book_ids = "";
        for (int i = 0; i < books.size(); i++) {
            if (TextUtils.isEmpty(book_ids)) {
                book_ids = book_ids + books.get(i).getId();
            } else {
                book_ids = book_ids + "," + books.get(i).getId();
            }
        }
        return book_ids;
    }

    /**
     * Same joining rule as joinBookIds, but over CollBookBean.get_id().
     */
    public static String joinCollBookIds(List<CollBookBean> books) {
        String book_ids = "";
        for (int i = 0; i < books.size(); i++) {
            if (TextUtils.isEmpty(book_ids)) {
                book_ids = book_ids + books.get(i).get_id();
            } else {
                book_ids = book_ids + "," + books.get(i).get_id();
            }
        }
        return book_ids;
    }

    public static void checkUidNotEmpty(String uid) {
        // A null or empty uid is reported as an error event and logged; the caller is not stopped.
        if (TextUtils.isEmpty(uid)) {
            reportError("获取的uid为空");
            DebugLog.error("uid==================null");
        }
    }

    public static void putBookInfo(String book_id, HashMap<String, String> map) {
        // Looks the book up in the local BookRepository; a book not found, or whose book type is
        // not 2, leaves the map unchanged.
        CollBookBean collBook = BookRepository.getInstance().getCollBook(book_id);
        if (collBook == null || collBook.getBookType() != 2) {
            return;
        }
        map.put("bk_name", collBook.getName());
        map.put("bk_words", collBook.getWords());
        map.put("bk_chapter_num", collBook.getChapter_count());
        // The supplier id is sent as "0" for every book that reaches this line.
        map.put("bk_supplier_id", "0");
    }

    public static void postEvent(HashMap hashMap, String data_url, String event_router) {
        // Each call uses a new BaseBeanToken and EmptyCallback; postEvent returns nothing, so
        // callers cannot see the outcome of the request.
        HttpCall.create().xutilsGet(3000, hashMap,
                data_url, event_router, new BaseBeanToken(), new EmptyCallback());
    }

    public static void startRedBagEvent(int type, String... params) {
        new RedBagEvent(type, params).start();
    }

    /**
     * These lettered and alias methods only forward to the starters above. A goes to clicks; D,
     * reportEvent, startMenuEvent and startBookIntroEvent go to the general reporter; E to listen;
     * F to ad; G, startEventTask and reportBookEvent to the bookshelf; H to push.
     */
    public static void startEventTaskA(int type, String... params) {
        startClickBookEvent(type, params);
    }

    public static void startEventTaskD(int type, String... params) {
        startEventReport(type, params);
    }

    public static void startEventTaskE(int type, String... params) {
        startListenEvent(type, params);
    }

    public static void startEventTaskF(int type, String... params) {
        startAdEvent(type, params);
    }

    public static void startEventTaskG(int type, String... params) {
        startBookshelfEvent(type, params);
    }

    public static void startEventTaskH(int type, String... params) {
        startPushEvent(type, params);
    }

    public static void startEventTask(int type, String... params) {
        startBookshelfEvent(type, params);
    }

    public static void reportBookEvent(int type, String... params) {
        startBookshelfEvent(type, params);
    }

    public static void reportEvent(int type, String... params) {
        startEventReport(type, params);
    }

    public static void startMenuEvent(int type, String... params) {
        startEventReport(type, params);
    }

    public static void startBookIntroEvent(int type, String... params) {
        startEventReport(type, params);
    }
}
