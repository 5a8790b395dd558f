/*
 * Reports redbag events from a worker thread: type 1 a display, type 2 a click on the redbag, type
 * 3 a click to use it. Each is sent to DATA_EVENT_URL through EventReporter.sendEvent.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import ad.download.DebugLog;

import java.util.HashMap;

public final class RedBagEvent extends Thread {

    public final int type;
    public final String[] params;

    public RedBagEvent(int type, String[] params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public void run() {
        super.run();
        try {
            String event_router = HttpContents.DATA_EVENT_URL;
            HashMap<String, String> hashMap = new HashMap<>();
            // All three branches read params as type, book_id, chapter_num, e.g.
            // {"2","1001","15"}; only event_key and position differ.
            if (type == 1) {
                hashMap.put("event_key", "show_page");
                hashMap.put("position", "show_redbag");
                hashMap.put("type", params[0]);
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
            } else if (type == 2) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "click_redbag");
                hashMap.put("type", params[0]);
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
            } else if (type == 3) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "click_use_redbag");
                hashMap.put("type", params[0]);
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
            }
            if (DebugLog.isEnabled()) {
                Gson de = new Gson();
                DebugLog.error("event==" + "红包==" + HttpContents.DATA_BASE_URL + event_router + de.toJson(hashMap));
            }
            EventReporter.sendEvent(hashMap, HttpContents.DATA_BASE_URL, event_router);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
