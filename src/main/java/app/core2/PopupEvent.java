/*
 * Sends a popup display (type 1) or button click (type 2) event from its own thread to
 * DATA_EVENT_URL, with four positional params mapped to position2, type, id and book_id.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import ad.download.DebugLog;

import java.util.HashMap;

public final class PopupEvent extends Thread {

    public final int type;
    public final String[] params;

    public PopupEvent(int type, String[] params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public void run() {
        super.run();
        try {
            String event_router = HttpContents.DATA_EVENT_URL;
            HashMap<String, String> hashMap = new HashMap<>();
            // Both branches read params[0] to params[3], so fewer than four values throws and the
            // catch below drops the event.
            if (type == 1) {
                hashMap.put("event_key", "show_page");
                hashMap.put("position", "popup");
                hashMap.put("position2", params[0]);
                hashMap.put("type", params[1]);
                hashMap.put("id", params[2]);
                hashMap.put("book_id", params[3]);
            } else if (type == 2) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "popup");
                hashMap.put("position2", params[0]);
                hashMap.put("type", params[1]);
                hashMap.put("id", params[2]);
                hashMap.put("book_id", params[3]);
            }
            // Any other type still posts an empty map to the data router.
            if (DebugLog.isEnabled()) {
                Gson de = new Gson();
                DebugLog.error("event==" + "弹窗==" + HttpContents.DATA_BASE_URL + event_router + de.toJson(hashMap));
            }
            EventReporter.sendEvent(hashMap, HttpContents.DATA_BASE_URL, event_router);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
