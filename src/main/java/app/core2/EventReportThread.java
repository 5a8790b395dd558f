/*
 * Sends one analytics event per thread, chosen by an integer type: run maps the type to an
 * event_key, copies the needed entries of eventParams into a parameter map, and picks one of four
 * endpoints before calling EventReporter.sendEvent with DATA_BASE_URL. Book-related types also get
 * extra fields from EventReporter.addBookInfo, keyed by the book id in eventParams[0]. A type with
 * no branch, such as 14, leaves an empty map and an empty url, and these are still sent.
 */
package app.core2;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

import ad.download.DebugLog;

/**
 * Background thread that reports generic events.
 */
public final class EventReportThread extends Thread {

    /**
     * Handled values are 1 to 13 and 15 to 22; each branch fixes how many eventParams entries it
     * reads.
     */
    public final int type;
    /**
     * Positional values whose meaning depends on type; type 5, for example, reads eight entries in
     * order: book id, chapter number, type, chapter progress, in-read time, flip time, last flip
     * time and read words.
     */
    public final String[] eventParams;

    public EventReportThread(int type, String[] eventParams) {
        this.type = type;
        this.eventParams = eventParams;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Starts empty so a type with no branch still reaches sendEvent with a non-null url.
            String url = "";
            HashMap params = new HashMap<>();
            System.currentTimeMillis();
            // Types 1 to 4, 16 and 18 to 20 send fixed keys and never read eventParams, so a null
            // array works for them.
            if (type == 1) {
                params.put("event_key", "backstage");
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 2) {
                params.put("event_key", "in_home");
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 3) {
                params.put("event_key", "in_reg");
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 4) {
                params.put("event_key", "close_like");
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 5) {
                params.put("event_key", "flip_book");
                params.put("book_id", eventParams[0]);
                params.put("chapter_num", eventParams[1]);
                params.put("type", eventParams[2]);
                params.put("chapter_progress", eventParams[3]);
                params.put("in_read_time", eventParams[4]);
                params.put("flip_time", eventParams[5]);
                params.put("last_flip_time", eventParams[6]);
                params.put("read_words", eventParams[7]);
                EventReporter.addBookInfo(eventParams[0], params);
                url = HttpContents.EVENT_FILPAGE_URL;
            } else if (type == 6) {
                params.put("event_key", "tip_book_comment");
                params.put("book_id", eventParams[0]);
                params.put("chapter_num", eventParams[1]);
                params.put("position", eventParams[2]);
                EventReporter.addBookInfo(eventParams[0], params);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 7) {
                params.put("event_key", "in_catalog");
                params.put("book_id", eventParams[0]);
                params.put("chapter_num", eventParams[1]);
                EventReporter.addBookInfo(eventParams[0], params);
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 8) {
                params.put("event_key", "click_chapter");
                params.put("book_id", eventParams[0]);
                params.put("chapter_num", eventParams[1]);
                EventReporter.addBookInfo(eventParams[0], params);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 9) {
                params.put("event_key", "out_read_page");
                params.put("book_id", eventParams[0]);
                params.put("chapter_num", eventParams[1]);
                params.put("position", eventParams[2]);
                params.put("in_read_time", eventParams[3]);
                params.put("flip_time", eventParams[4]);
                params.put("last_flip_time", eventParams[5]);
                params.put("read_words", eventParams[6]);
                EventReporter.addBookInfo(eventParams[0], params);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 10) {
                params.put("event_key", "select_read_bg");
                params.put("read_bg_color", eventParams[0]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 11) {
                params.put("event_key", "switch_night");
                params.put("read_bg_type", eventParams[0]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 12) {
                params.put("event_key", "set_font_size");
                params.put("read_font_size", eventParams[0]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 13) {
                params.put("event_key", "set_flip_style");
                params.put("read_page_type", eventParams[0]);
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 15) {
                params.put("event_key", "in_read_page");
                params.put("book_id", eventParams[0]);
                params.put("chapter_num", eventParams[1]);
                params.put("chapter_progress", eventParams[2]);
                params.put("position", eventParams[3]);
                // Entries 4 to 7 are optional: each is sent only when the array is long enough and
                // that entry is non-null, so a four-element array sends just the four required
                // fields plus the book info.
                if (eventParams.length > 4 && eventParams[4] != null){
                    params.put("position2", eventParams[4]);
                }
                if (eventParams.length > 5 && eventParams[5] != null){
                    params.put("popup_id", eventParams[5]);
                }
                if (eventParams.length > 6 && eventParams[6] != null){
                    params.put("msg_id", eventParams[6]);
                }
                if (eventParams.length > 7 && eventParams[7] != null){
                    params.put("ad_position", eventParams[7]);
                }
                EventReporter.addBookInfo(eventParams[0], params);
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 16) {
                params.put("event_key", "in_my");
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 17) {
                params.put("event_key", "in_category");
                params.put("attribution", eventParams[0]);
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 18) {
                params.put("event_key", "in_search");
                params.put("position", "home");
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 19) {
                params.put("event_key", "in_welfare");
                params.put("position", "home");
                url = HttpContents.EVENT_INPAGE_URL;
            } else if (type == 20) {
                params.put("event_key", "click_btn");
                params.put("position", "app_upgrade_btn");
                url = HttpContents.DATA_EVENT_URL;
            } else if (type == 21) {
                params.put("event_key", "click_book");
                params.put("book_id", eventParams[0]);
                params.put("at_chapter_num", eventParams[1]);
                params.put("position", eventParams[2]);
                params.put("at_book_id", eventParams[3]);
                // Types 21 and 22 do not call addBookInfo; type 21 sends a single book_id, while
                // type 22 below sends book_ids.
                url = HttpContents.EVENT_CLICKBOOK_URL;
            } else if (type == 22) {
                params.put("event_key", "show_book");
                params.put("book_ids", eventParams[0]);
                params.put("at_chapter_num", eventParams[1]);
                params.put("position", eventParams[2]);
                params.put("at_book_id", eventParams[3]);
                url = HttpContents.EVENT_SHOW_URL;
            }
            if (DebugLog.isEnabled()) {
                Gson gson = new Gson();
                DebugLog.error("event===普通事件，阅读书=" + HttpContents.DATA_BASE_URL + url + gson.toJson(params));
            }
            EventReporter.sendEvent(params, HttpContents.DATA_BASE_URL, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
