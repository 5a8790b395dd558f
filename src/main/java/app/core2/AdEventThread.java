/*
 * Reports one ad event on a background thread. run turns the numeric type into an event key and
 * takes the cache key from params[0]. It looks up position, ad id, platform and app id for that
 * key through AdPositionUtil, adds optional book and chapter fields from the rest of params, and
 * hands the map to EventReporter.sendEvent with the data base URL and event URL. The layout of
 * params depends on type: for type 4 (error), params[1] and params[2] hold the error code and
 * message, and the book fields shift two places right. Any exception while building or sending is
 * caught and printed, so a failed report never reaches the caller.
 */
package app.core2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

import ad.loader2.AdPositionUtil;
import ad.download.DebugLog;

public final class AdEventThread extends Thread {
    /**
     * Selects the event key: 1 show, 2 click, 3 init, 4 error, 5 request. Any other value sends an
     * empty event_key.
     */
    public final int type;
    /**
     * params[0] is the ad cache key and must be present; the other entries are read by position as
     * laid out in run.
     */
    public final String[] params;

    public AdEventThread(int type, String[] params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public void run() {
        super.run();
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String url = HttpContents.DATA_EVENT_URL;
            String key = "";
            if (type == 1) {
                key = "ad_show";
            } else if (type == 2) {
                key = "ad_click";
            } else if (type == 3) {
                key = "ad_init";
            } else if (type == 4) {
                key = "ad_err";
            } else if (type == 5) {
                key = "ad_req";
            }
            hashMap.put("event_key", key);
            String cacheKey = params[0];
            hashMap.put("position", AdPositionUtil.getPositionName(cacheKey));
            // Cache key "14" takes its platform and code id from getAdPlatform and getAdValue2
            // instead of getPlatform and getCodeId, and ad_appid is looked up from that platform.
            if (cacheKey.equals("14")) {
                String platform = AdPositionUtil.getAdPlatform(cacheKey);
                String codeId = AdPositionUtil.getAdValue2(cacheKey);
                hashMap.put("ad_id", codeId);
                hashMap.put("ad_platform", platform);
                hashMap.put("ad_appid", AdPositionUtil.getPlatformId(platform));
            } else {
                hashMap.put("ad_id", AdPositionUtil.getCodeId(cacheKey));
                hashMap.put("ad_platform", AdPositionUtil.getPlatform(cacheKey));
                hashMap.put("ad_appid", AdPositionUtil.getPlatformId(AdPositionUtil.getPlatform(cacheKey)));
            }
            // Advertiser, plan and content ids are added only for the "my" platform, and only on
            // show (1) and click (2) events.
            if (!TextUtils.isEmpty(cacheKey) && "my".equals(AdPositionUtil.getPlatform(cacheKey)) && (type == 1 || type == 2)) {
                hashMap.put("advertiser_id", AdPositionUtil.getAdvertiserId(cacheKey));//广告主id
                hashMap.put("plan_id", AdPositionUtil.getPlanId(cacheKey));//计划id
                hashMap.put("content_id", AdPositionUtil.getContentId(cacheKey));//物料id
            }
            // A non-empty request id is sent as req_id for platformCsj and as ad_title for
            // platformYlh, platformBqt and platformMy. For any other platform it is not sent.
            String requestId = AdPositionUtil.getRequestId(cacheKey);
            if (!TextUtils.isEmpty(requestId)) {
                String platform = AdPositionUtil.getPlatform(cacheKey);
                if (AdPositionUtil.platformCsj.equals(platform)) {
                    hashMap.put("req_id", requestId);
                } else if (AdPositionUtil.platformYlh.equals(platform)) {
                    hashMap.put("ad_title", requestId);
                } else if (AdPositionUtil.platformBqt.equals(platform)) {
                    hashMap.put("ad_title", requestId);
                } else if (AdPositionUtil.platformMy.equals(platform)) {
                    hashMap.put("ad_title", requestId);
                }
            }
            // For errors, params is [key, code, msg, book, chapter, progress]. With fewer than
            // three entries the index throws, the catch prints it, and nothing is sent. Example:
            // {"3","-1","timeout"} sends err_code -1 and err_msg timeout with no book fields.
            if (type == 4) {
                hashMap.put("err_code", params[1]);
                hashMap.put("err_msg", params[2]);
                if (params.length > 3) {
                    hashMap.put("book_id", params[3]);
                }
                if (params.length > 4) {
                    hashMap.put("chapter_num", params[4]);
                }
                if (params.length > 5) {
                    hashMap.put("chapter_progress", params[5]);
                }
            } else {
                // Otherwise params is [key, book, chapter, progress, ...], and missing trailing
                // entries simply leave their fields out.
                if (params.length > 1) {
                    hashMap.put("book_id", params[1]);
                }
                if (params.length > 2) {
                    hashMap.put("chapter_num", params[2]);
                }
                if (params.length > 3) {
                    hashMap.put("chapter_progress", params[3]);
                }
            }
            // Click events may carry a fifth entry, params[4], which is sent under the key "type".
            if (type == 2) {
                if (params.length > 4) {
                    hashMap.put("type", params[4]);
                }
            }
            // The map is serialised with Gson only when debug logging is on, so normal runs skip
            // that cost.
            if (DebugLog.isEnabled()) {
                Gson gson = new Gson();
                DebugLog.error("event==广告模块==" + HttpContents.DATA_BASE_URL + url + gson.toJson(hashMap));
            }
            EventReporter.sendEvent(hashMap, HttpContents.DATA_BASE_URL, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
