/*
 * Reports one bookshelf, reading-history, search, share, download or feedback event on a
 * background thread. run uses type to pick the event key, fixed position labels and the URL:
 * in-page, show, click-book or general data event. It fills book fields from params by position,
 * and for some click events EventReporter.addBookInfo adds further fields for the book id. The map
 * goes to EventReporter.sendEvent with the data base URL. Any exception while building or sending
 * is caught and printed, so a params array that is too short just drops the event.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

import ad.download.DebugLog;

/**
 * 书架模块事件上报
 * 1-2-3 书架
 * 4-5-6 历史
 * 7-8-9-10 历史
 * 11-12-13 搜索
 * 14-17 分享、下载、反馈
 */
public final class BookshelfEventThread extends Thread {
    /**
     * Runs from 1 to 17. Any other value still sends an empty map, with an empty URL path.
     */
    public final int type;
    /**
     * The meaning of each entry depends on type, and every index a branch reads must exist.
     */
    public final String[] params;

    public BookshelfEventThread(int type, String[] params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String url = "";
            if (type == 1) {
                hashMap.put("event_key", "in_bookself");
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 2) {
                // Show events send the shown ids under book_ids rather than book_id. Of the show
                // events, only this one sends params[1] as position2.
                hashMap.put("event_key", "show_book");
                hashMap.put("book_ids", params[0]);
                hashMap.put("position", "bookself");
                hashMap.put("position2", params[1]);
                url = HttpContents.EVENT_SHOW_URL;
            } else if (type == 3) {
                // params is [bookId, position2, position3], and addBookInfo adds fields for that
                // same book id into the map.
                hashMap.put("event_key", "click_book");
                hashMap.put("book_id", params[0]);
                hashMap.put("position", "bookself");
                hashMap.put("position2", params[1]);
                hashMap.put("position3", params[2]);
                EventReporter.addBookInfo(params[0], hashMap);
                url = HttpContents.EVENT_CLICKBOOK_URL;
            } else if (type == 4) {
                hashMap.put("event_key", "in_read_history");
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 5) {
                hashMap.put("event_key", "show_book");
                hashMap.put("book_ids", params[0]);
                hashMap.put("position", "history");
                url = HttpContents.EVENT_SHOW_URL;
            } else if (type == 6) {
                hashMap.put("event_key", "click_book");
                hashMap.put("book_id", params[0]);
                hashMap.put("position", "history");
                hashMap.put("position2", params[1]);
                EventReporter.addBookInfo(params[0], hashMap);
                url = HttpContents.EVENT_CLICKBOOK_URL;
            } else if (type == 7) {
                // Deleting history reads no params.
                hashMap.put("event_key", "del_history_book");
                hashMap.put("position", "history");
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 8) {
                // Adding to the shelf from history is sent to the click-book URL, not the data
                // event URL.
                hashMap.put("event_key", "add_bookself");
                hashMap.put("book_id", params[0]);
                hashMap.put("position", "history");
                url = HttpContents.EVENT_CLICKBOOK_URL;
            } else if (type == 9) {
                // Sends the same fields as type 5, just as type 10 repeats type 6.
                hashMap.put("event_key", "show_book");
                hashMap.put("book_ids", params[0]);
                hashMap.put("position", "history");
                url = HttpContents.EVENT_SHOW_URL;
            } else if (type == 10) {
                hashMap.put("event_key", "click_book");
                hashMap.put("book_id", params[0]);
                hashMap.put("position", "history");
                hashMap.put("position2", params[1]);
                EventReporter.addBookInfo(params[0], hashMap);
                url = HttpContents.EVENT_CLICKBOOK_URL;
            } else if (type == 11) {
                // Entering search is labelled with position bookself.
                hashMap.put("event_key", "in_search");
                hashMap.put("position", "bookself");
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 12) {
                hashMap.put("event_key", "show_book");
                hashMap.put("book_ids", params[0]);
                hashMap.put("position", "bookself");
                url = HttpContents.EVENT_SHOW_URL;
            } else if (type == 13) {
                // Unlike types 3, 6 and 10, this click does not call addBookInfo.
                hashMap.put("event_key", "click_book");
                hashMap.put("book_id", params[0]);
                hashMap.put("position", "bookself");
                hashMap.put("position2", params[1]);
                url = HttpContents.EVENT_CLICKBOOK_URL;
            }
            //分享、下载、反馈相关
            else if (type == 14) {
                // Types 14 to 16 go to the general data event URL, while feedback (17) goes to the
                // click-book URL.
                hashMap.put("event_key", "click_share_book");
                hashMap.put("book_id", params[0]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 15) {
                hashMap.put("event_key", "click_download_book");
                hashMap.put("book_id", params[0]);
                // params is [bookId, chapterNum].
                hashMap.put("chapter_num", params[1]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 16) {
                hashMap.put("event_key", "download_book_ok");
                hashMap.put("book_id", params[0]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 17) {
                hashMap.put("event_key", "feedback");
                hashMap.put("book_id", params[0]);
                hashMap.put("chapter_num", params[1]);
                url = HttpContents.EVENT_CLICKBOOK_URL;
            }
            // The debug line prints the full URL followed by the map as JSON.
            if (DebugLog.isEnabled()) {
                Gson gson = new Gson();
                DebugLog.error("event==书架模块==" + HttpContents.DATA_BASE_URL + url + gson.toJson(hashMap));
            }
            EventReporter.sendEvent(hashMap, HttpContents.DATA_BASE_URL, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
