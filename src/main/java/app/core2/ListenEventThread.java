/*
 * Reports one listening event on a background thread. run maps type 1 to 9 to an event key and
 * sends params[0] as in_read_time, with book and chapter from params[1] and params[2]. Types 2 to
 * 8 also send the last flip time from params[3]. Each event carries the voice id and speed read
 * from SystemInfoStore, and every type except 1 adds flip_time as current epoch milliseconds.
 * Exceptions during building or sending are caught and printed, so a params array that is too
 * short sends nothing.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

import ad.download.DebugLog;

/**
 * 听书模块事件上报
 */
public final class ListenEventThread extends Thread {
    /**
     * params[0] is read for every type, so the array must not be empty.
     */
    public final String[] params;
    /**
     * 1 start, 2 up, 3 stop, 4 out, 5 set voice, 6 set speed, 7 jump front, 8 jump back, 9
     * entering. Any other value sends no event key and an empty URL path.
     */
    public final int type;

    public ListenEventThread(String[] params, int type) {
        this.params = params;
        this.type = type;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String url = "";
            // This is put before the type branches, so in_read_time is sent even when no branch
            // matches.
            hashMap.put("in_read_time", params[0]);
            if (type == 1) {
                // Start and entering (9) need three entries in params; types 2 to 8 need four.
                hashMap.put("event_key", "listen_book_start");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 2) {
                hashMap.put("event_key", "listen_book_up");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                hashMap.put("last_flip_time", params[3]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 3) {
                hashMap.put("event_key", "listen_book_stop");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                hashMap.put("last_flip_time", params[3]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 4) {
                hashMap.put("event_key", "listen_book_out");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                hashMap.put("last_flip_time", params[3]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 5) {
                hashMap.put("event_key", "listen_set_voice");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                hashMap.put("last_flip_time", params[3]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 6) {
                hashMap.put("event_key", "listen_set_speed");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                hashMap.put("last_flip_time", params[3]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 7) {
                hashMap.put("event_key", "listen_jump_front");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                hashMap.put("last_flip_time", params[3]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 8) {
                hashMap.put("event_key", "listen_jump_back");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                hashMap.put("last_flip_time", params[3]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 9) {
                hashMap.put("event_key", "in_listen_book");
                hashMap.put("book_id", params[1]);
                hashMap.put("chapter_num", params[2]);
                url = HttpContents.DATA_EVENT_URL;
            }
            // Voice and speed are read when run executes, not when the thread was created. Speed
            // is a float turned into text, such as "1.0".
            hashMap.put("voice_id", SystemInfoStore.getInstance().getStringValue("timbreid"));
            hashMap.put("speed", SystemInfoStore.getInstance().getFloatValue("speakingnum") + "");
            // Start events carry no flip_time; every other type stamps the time run executes, in
            // milliseconds.
            if (type != 1) {
                hashMap.put("flip_time", System.currentTimeMillis() + "");
            }
            if (DebugLog.isEnabled()) {
                Gson gson = new Gson();
                DebugLog.error("event==听书模块事件==" + HttpContents.DATA_BASE_URL + url + gson.toJson(hashMap));
            }
            EventReporter.sendEvent(hashMap, HttpContents.DATA_BASE_URL, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
