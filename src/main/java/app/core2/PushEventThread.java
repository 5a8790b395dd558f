/*
 * Reports that the app was opened from a push message, on a background thread. run sends
 * start_from_push to the data event URL through EventReporter.sendEvent, with msg_id, type,
 * book_id and url taken from params[0] to params[3] in that order. params needs at least four
 * entries; with fewer, the index throws, the catch prints it, and no event is sent.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

import ad.download.DebugLog;

/**
 * 推送模块事件上报
 */
public final class PushEventThread extends Thread {
    public final String[] params;

    public PushEventThread(String[] params) {
        this.params = params;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String url;
            hashMap.put("event_key", "start_from_push");
            hashMap.put("msg_id", params[0]);
            hashMap.put("type", params[1]);
            hashMap.put("book_id", params[2]);
            hashMap.put("url", params[3]);
            url = HttpContents.DATA_EVENT_URL;
            if (DebugLog.isEnabled()) {
                Gson gson = new Gson();
                DebugLog.error("event==推送模块==" + HttpContents.DATA_BASE_URL + url + gson.toJson(hashMap));
            }
            EventReporter.sendEvent(hashMap, HttpContents.DATA_BASE_URL, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
