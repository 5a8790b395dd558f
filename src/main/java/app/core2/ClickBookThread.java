/*
 * Reports a book click off the calling thread: run builds a click_book parameter map from the
 * constructor's arguments and sends it through EventReporter.sendEvent to the click-book endpoint
 * under DATA_BASE_URL.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

import ad.download.DebugLog;

/**
 * Background thread that reports a "click book" event.
 */
public final class ClickBookThread extends Thread {

    /**
     * Element 0 is sent as book_ids and must exist; an optional element 1 is sent as position2.
     */
    public final String[] eventParams;
    /**
     * 1 sends position rank_list, 2 sends guess, and any other value sends no position.
     */
    public final int type;

    public ClickBookThread(String[] eventParams, int type) {
        this.eventParams = eventParams;
        this.type = type;
    }

    @Override
    public void run() {
        super.run();
        // Any exception, such as an empty or null eventParams, is caught and logged, so the event
        // is dropped and the thread ends quietly.
        try {
            DebugLog.error("event==" + eventParams);
            HashMap params = new HashMap<>();
            String url;
            params.put("event_key", "click_book");
            params.put("book_ids", eventParams[0]);
            if (type == 1) {
                params.put("position", "rank_list");
            } else if (type == 2) {
                params.put("position", "guess");
            }
            if (eventParams.length > 1) {
                params.put("position2", eventParams[1]);
            }
            url = HttpContents.EVENT_SHOW_URL;
            if (DebugLog.isEnabled()) {
                Gson gson = new Gson();
                DebugLog.error("event==曝光书点击模块==" + HttpContents.DATA_BASE_URL + url + gson.toJson(params));
            }
            EventReporter.sendEvent(params, HttpContents.DATA_BASE_URL,HttpContents.EVENT_CLICKBOOK_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
