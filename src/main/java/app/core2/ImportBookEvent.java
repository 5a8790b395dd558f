/*
 * Records book-import screen actions. run picks the keys by type, logs the map when debug logging
 * is on, and sends it through EventReporter.sendEvent to DATA_BASE_URL on this worker thread.
 * Types 1 to 9 go to DATA_EVENT_URL, type 10 reports an import failure to EVENT_ERR_URL, and
 * params are read by position for each type.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import ad.download.DebugLog;

import java.util.HashMap;

/**
 * describe: 导入小说
 */
public final class ImportBookEvent extends Thread {

    public final int type;
    /**
     * Only types 7 to 10 read this, needing 1, 2, 4 and 4 values respectively.
     */
    public final String[] params;

    public ImportBookEvent(int type, String[] params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Default router; only the type 10 branch replaces it.
            String event_router = HttpContents.DATA_EVENT_URL;
            HashMap<String, String> hashMap = new HashMap<>();
            // Types 1 to 6 are plain button clicks that differ only in position and read no
            // params.
            if (type == 1) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "in_local_import");
            } else if (type == 2) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "import_ai_dir");
            } else if (type == 3) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "import_phone_dir");
            } else if (type == 4) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "import_search_dir");
            } else if (type == 5) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "import_tip_btn");
            } else if (type == 6) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "import_to_search");
            } else if (type == 7) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "import_tag_search");
                hashMap.put("bk_name", params[0]);
            } else if (type == 8) {
                hashMap.put("event_key", "click_btn");
                hashMap.put("position", "import_self");
                hashMap.put("position2", params[0]);
                hashMap.put("bk_name", params[1]);
            } else if (type == 9) {
                hashMap.put("event_key", "click_ok");
                hashMap.put("position", "import_self");
                hashMap.put("position2", params[0]);
                hashMap.put("bk_name", params[1]);
                hashMap.put("bk_words", params[2]);
                hashMap.put("bk_chapter_count", params[3]);
            } else if (type == 10) {
                hashMap.put("event_key", "app_err");
                hashMap.put("position", "import_self");
                hashMap.put("position2", params[0]);
                hashMap.put("err_code", params[1]);
                hashMap.put("err_msg", params[2]);
                hashMap.put("bk_name", params[3]);
                hashMap.put("type", "app");
                event_router = HttpContents.EVENT_ERR_URL;
            }


            if (DebugLog.isEnabled()) {
                Gson de = new Gson();
                DebugLog.error("event==" + "导入小说==" + HttpContents.DATA_BASE_URL + event_router + de.toJson(hashMap));
            }
            EventReporter.sendEvent(hashMap, HttpContents.DATA_BASE_URL, event_router);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
