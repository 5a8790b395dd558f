/*
 * Builds one analytics event map for a book exposure or click on a worker thread and posts it
 * through EventReporter.sendEvent to DATA_BASE_URL plus a router chosen by type. The int type
 * picks which keys are filled, and params are read by position. Callers must pass as many strings
 * as the chosen branch indexes. EventReporter.startBookExposureEvent creates and starts it.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import ad.download.DebugLog;

import java.util.HashMap;

/**
 * describe: 曝光书
 */
public final class BookExposureEvent extends Thread {

    /**
     * Selects the branch in run; values 1 to 19 are handled.
     */
    public final int type;
    /**
     * Positional values read by run; how many are needed depends on type, e.g. type 1 reads
     * params[0..2] and type 9 only params[0].
     */
    public final String[] params;

    public BookExposureEvent(int type, String[] params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public void run() {
        super.run();
        try {
            // For a type outside 1 to 19 this stays empty and the map stays empty, yet the event
            // is still sent below with only the base URL.
            String event_router = "";
            HashMap<String, String> hashMap = new HashMap<>();
            // Types 1, 2, 5, 7 and 9 are show_book exposures with the ids under book_ids, routed
            // to EVENT_SHOW_URL. Only type 1 takes its position from params[2] instead of a fixed
            // name.
            if (type == 1) {
                hashMap.put("event_key", "show_book");
                hashMap.put("position", params[2]);
                hashMap.put("book_ids", params[0]);
                hashMap.put("tab", params[1]);
                event_router = HttpContents.EVENT_SHOW_URL;//暴光
            } else if (type == 2) {
                hashMap.put("event_key", "show_book");
                hashMap.put("position", "guess");
                hashMap.put("book_ids", params[0]);
                hashMap.put("tab", params[1]);
                event_router = HttpContents.EVENT_SHOW_URL;//暴光
            } else if (type == 3) {    //3：点击榜单曝光
                hashMap.put("event_key", "click_book");
                hashMap.put("position", "rank_list");

                hashMap.put("book_id", params[0]);
                hashMap.put("tab", params[1]);
                hashMap.put("position2", params[2]);
                event_router = HttpContents.EVENT_CLICKBOOK_URL;//点击
            } else if (type == 4) {//点击猜你喜欢曝光
                hashMap.put("event_key", "click_book");
                hashMap.put("position", "guess");
                hashMap.put("book_id", params[0]);
                hashMap.put("tab", params[1]);
                hashMap.put("position2", params[2]);
                event_router = HttpContents.EVENT_CLICKBOOK_URL;//点击
            } else if (type == 5) {//5：书籍列表曝光
                hashMap.put("event_key", "show_book");
                hashMap.put("position", "book_list");
                hashMap.put("book_ids", params[0]);
                hashMap.put("tab", params[1]);
                event_router = HttpContents.EVENT_SHOW_URL;//暴光
            } else if (type == 6) {//6：点击书籍列表曝光
                hashMap.put("event_key", "click_book");
                hashMap.put("position", "book_list");
                hashMap.put("book_id", params[0]);
                hashMap.put("tab", params[1]);
                hashMap.put("position2", params[2]);
                event_router = HttpContents.EVENT_CLICKBOOK_URL;//点击
            } else if (type == 7) {//7：热门推荐的曝光
                hashMap.put("event_key", "show_book");
                hashMap.put("position", "good_hot");
                hashMap.put("book_ids", params[0]);
                hashMap.put("tab", params[1]);
                event_router = HttpContents.EVENT_SHOW_URL;//暴光
            } else if (type == 8) {//8：点击热门推荐的曝光
                hashMap.put("event_key", "click_book");
                hashMap.put("position", "good_hot");
                hashMap.put("book_id", params[0]);
                hashMap.put("tab", params[1]);
                hashMap.put("position2", params[2]);
                event_router = HttpContents.EVENT_CLICKBOOK_URL;//点击
            } else if (type == 9) {//9：书架推荐的曝光
                hashMap.put("event_key", "show_book");
                hashMap.put("position", "bookself_good");
                hashMap.put("book_ids", params[0]);
                event_router = HttpContents.EVENT_SHOW_URL;//暴光
            } else if (type == 10) {//10：点击书架推荐的曝光
                hashMap.put("event_key", "click_book");
                hashMap.put("position", "bookself_good");
                hashMap.put("book_id", params[0]);//书id
                hashMap.put("position2", params[1]);
                event_router = HttpContents.EVENT_CLICKBOOK_URL;//点击
            } else if (type == 11) {//11：书籍点击更多
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", params[1]);
                hashMap.put("book_id", params[0]);
                hashMap.put("position2", "show_more");
                event_router = HttpContents.EVENT_CLICKBOOK_URL;//点击
            } else if (type == 12) {//12：书籍点击收起
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", params[1]);
                hashMap.put("book_id", params[0]);
                hashMap.put("position2", "pack_up");
                event_router = HttpContents.EVENT_CLICKBOOK_URL;//点击
            } else if (type == 13) {//13：首页banner暴光
                hashMap.put("event_key", "show_page");
                hashMap.put("position", "home_banner");
                hashMap.put("id", params[0]);
                hashMap.put("position2", params[1]);
                event_router = HttpContents.DATA_EVENT_URL;//暴光
            } else if (type == 14) {//14：首页banner点击
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "home_banner");
                hashMap.put("id", params[0]);
                hashMap.put("position2", params[1]);
                event_router = HttpContents.DATA_EVENT_URL;
            } else if (type == 15) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "start");
                hashMap.put("position2", params[0]);
                event_router = HttpContents.DATA_EVENT_URL;
            } else if (type == 16) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", params[0]);
                event_router = HttpContents.DATA_EVENT_URL;
            } else if (type == 17) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", params[0]);
                event_router = HttpContents.DATA_EVENT_URL;
            } else if (type == 18) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", params[0]);
                hashMap.put("position2", params[1]);
                event_router = HttpContents.DATA_EVENT_URL;
            } else if (type == 19) {//19：试读
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "try_start");
                event_router = HttpContents.DATA_EVENT_URL;//点击
            }
            // The map is serialised with Gson only for the debug log; the request below does not
            // use that text.
            if (DebugLog.isEnabled()) {
                Gson de = new Gson();
                DebugLog.error("event==" + "曝光书模块==" + HttpContents.DATA_BASE_URL + event_router + de.toJson(hashMap));
            }
            EventReporter.sendEvent(hashMap, HttpContents.DATA_BASE_URL, event_router);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
