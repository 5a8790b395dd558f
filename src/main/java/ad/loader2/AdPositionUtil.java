/*
 * Reads per-position ad settings from two JSON strings fetched through QqjAdSdk.getTheData. The
 * first is novel_cur_ad_position, an array of objects keyed by position. The second is
 * novel_ad_init_result, an object holding ad_ids (keyed by ad_index) and ad_platform (keyed by
 * pl). Each getter fetches and parses its string again on every call and stops at the first
 * matching entry. The getAdField family returns "" when nothing matches, while getOriginalAdValue2
 * returns null. Callers such as AdLoader and isAdAvailable test with TextUtils.isEmpty, which
 * covers both.
 */
package ad.loader2;

import android.text.TextUtils;

import app.core2.SystemInfoStore;
import app.core2.UserSession;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.ad.QqjAdSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.common.log.Logger;

/**
 * 获取数据广告值、ID等
 */
public class AdPositionUtil {

    /**
     * Platform codes compared against the pl field; AdLoader handles only platformYlh.
     */
    public static String platformCsj = "csj";
    public static String platformYlh = "ylh";
    public static String platformMy = "my";
    public static String platformBqt = "bqt";

    /**
     * @param position 某广告位标识
     * @return 某广告位的广告平台
     */
    public static String getPlatform(String position) {
        // Each of these getters is a thin wrapper over getAdField, so a null position or a missing
        // entry yields "".
        return getAdField("platform", position);
    }

    /**
     * @param position 某广告位标识
     * @return 某广告位的广告id
     */
    public static String getCodeId(String position) {
        return getAdField("code_id", position);
    }

    /**
     * @param position 某广告位标识
     * @return 某广告位的广告主id
     */
    public static String getAdvertiserId(String position) {
        return getAdField("advertiser_id", position);
    }

    /**
     * @param platform 某广告平台标识
     * @return 某广告平台的id
     */
    public static String getPlatformId(String platform) {
        // Starts as "", so a null platform, a missing string, a parse failure or no match all
        // yield an empty string.
        String adValue = "";
        if (platform == null)
            return adValue;
        String novelAdInitResult = QqjAdSdk.getTheData("novel_ad_init_result", BaseApplication.getInstance().getApplicationContext());
        if (novelAdInitResult != null) {
            try {
                JSONObject adInitObj = new JSONObject(novelAdInitResult);
                JSONArray adPlatform = adInitObj.optJSONArray("ad_platform");
                if (adPlatform != null) {
                    int len = adPlatform.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject ad = adPlatform.optJSONObject(i);
                        String codePl = ad.optString("pl");
                        // Only the first entry whose pl equals the platform counts; later
                        // duplicates are ignored. optString gives "" for a missing id, so a
                        // matched entry without one still returns "".
                        if (platform.equals(codePl)) {
                            String id = ad.optString("id");
                            if (id != null) {
                                adValue = id;
                            }
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed string is only printed, and the method then returns "".
                e.printStackTrace();
            }
        }
        return adValue;
    }

    /**
     * @param position 某广告位标识
     * @return 某广告位的内容id
     */
    public static String getContentId(String position) {
        return getAdField("content_id", position);
    }

    /**
     * @param position 某广告位标识
     * @return 某广告位的计划id
     */
    public static String getPlanId(String position) {
        return getAdField("plan_id", position);
    }

    /**
     * @param position 某广告位标识
     * @return 某广告位的请求id
     */
    public static String getRequestId(String position) {
        return getAdField("request_id", position);
    }

    /**
     * @param position 某广告位标识
     * @return 该广告位当前是否模拟点击
     */
    public static String getMockClick(String position) {
        return getAdField("mock_click", position);
    }

    /**
     * 从当前广告位配置(novel_cur_ad_position)里，根据广告位,获取指定字段value
     *
     * @return 指定字段value
     */
    public static String getAdField(String key, String position) {
        // Compares position as a string against each entry's position field. For example, key
        // "code_id" with position "2" finds the first object whose position is "2" and returns its
        // code_id, or "" if it has none.
        if (position == null)
            return "";
        String adValue = "";
        String curADPosition = QqjAdSdk.getTheData("novel_cur_ad_position", BaseApplication.getInstance().getApplicationContext());
        if (curADPosition != null) {
            try {
                JSONArray arr = new JSONArray(curADPosition);
                int len = arr.length();
                for (int i = 0; i < len; i++) {
                    JSONObject ad = arr.optJSONObject(i);
                    String adPosition = ad.optString("position");
                    if (position.equals(adPosition)) {
                        String val = ad.optString(key);
                        if (val != null) {
                            adValue = val;
                        }
                        Logger.debug("getAdValue() position[" + position + "] " + key + " = " + adValue);
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adValue;
    }

    /**
     * @param position 广告位标识
     * @return 广告位的val字段值(key=val)
     */
    public static String getAdValue2(String position) {
        // Reads from ad_ids in the init result, not from novel_cur_ad_position as getAdField does.
        return getOriginalAdValue2(position, "val");
    }

    /**
     * @param position 广告位标识
     * @return 广告位的广告平台(key=pl)
     */
    public static String getAdPlatform(String position) {
        return getOriginalAdValue2(position, "pl");
    }

    public  static  String getOriginalAdValue2(String position, String key) {
        // Returns null, not "", for a null position, a missing string, a parse error or no match.
        if (position == null)
            return null;
        String adValue = null;
        String novelAdInitResult = QqjAdSdk.getTheData("novel_ad_init_result", BaseApplication.getInstance().getApplicationContext());
        Logger.debug("getAdCodeId novelAdInitResult: " + novelAdInitResult);
        if (novelAdInitResult != null) {
            try {
                JSONObject adInitObj = new JSONObject(novelAdInitResult);
                JSONArray adIds = adInitObj.optJSONArray("ad_ids");
                if (adIds != null) {
                    int len = adIds.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject ad = adIds.optJSONObject(i);
                        // ad_index is read as an int and turned back into text, so an entry
                        // holding 2 or "2" matches position "2". An entry with no ad_index reads
                        // as 0 and matches "0".
                        String adPosition = String.valueOf(ad.optInt("ad_index"));
                        if (position.equals(adPosition)) {
                            // A matched entry that lacks the key gives "" from optString, which
                            // callers treat the same as no match.
                            String val = ad.optString(key);
                            adValue = val;
                            Logger.debug("getOriginalAdValue() position[" + position + "] " + key + " = " + adValue);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adValue;

    }

    /**
     * @return 广告位的可用性
     */
    public static boolean isAdAvailable(int adPosition) {
        //会员，不显示广告
        if (UserSession.isMember()) {
            return false;
        }
        //广告开关
        if (!SystemInfoStore.getInstance().isAdEnabled()) {
            return false;
        }
        // The checks run in order: member status and the global switch are checked before any JSON
        // is read. A position counts as available only when its val under ad_ids is non-empty, the
        // same lookup AdLoader.load uses.
        String adValue = getOriginalAdValue2(String.valueOf(adPosition), "val");
        if (TextUtils.isEmpty(adValue)) {
            return false;
        }
        return true;
    }


    /**
     * @return 广告位的内部标识名称。
     */
    public static String getPositionName(String positionId) {
        // Maps the ids "0" through "15" to fixed names. Any other non-empty id becomes pos_ plus
        // the id, e.g. "22" gives "pos_22".
        String positionName = "";
        if (!TextUtils.isEmpty(positionId)) {
            switch (positionId) {
                case "0":
                    positionName = "start";
                    break;
                case "1":
                    positionName = "read_center";
                    break;
                case "2":
                    positionName = "charpter_head";
                    break;
                case "3":
                    positionName = "clearAdSeeVideo";
                    break;
                case "4":
                    positionName = "downloadSeeVideo2";
                    break;
                case "5":
                    positionName = "downloadSeeVideo";
                    break;
                case "6":
                    positionName = "repair_sign";
                    break;
                case "7":
                    positionName = "walfareSeeVideo";
                    break;
                case "8":
                    positionName = "searchOutSeeVideo";
                    break;
                case "9":
                    positionName = "listen_top_lock";
                    break;
                case "10":
                    positionName = "listen_bottom";
                    break;
                case "11":
                    positionName = "listen_down";
                    break;
                case "12":
                    positionName = "add_lottery";
                    break;
                case "13":
                    positionName = "draw_money";
                    break;
                case "14":
                    positionName = "booktrack_list";
                    break;
                case "15":
                    positionName = "read_bottom";
                    break;
                case "":
                    positionName = "booktrack_video";
                    break;
                default:
                    positionName = "pos_" + positionId;
                    break;
            }
        }
        //无法识别的广告位， 用默认标识使用pos_加位置id
        if (TextUtils.isEmpty(positionName)) {
            // A null or empty id skips the switch and lands here, giving "pos_" or "pos_null".
            positionName = "pos_" + positionId;
        }
        return positionName;
    }
}
