/*
 * Decides whether a popup should appear on a given page and starts the request that fetches its
 * content. Configs come from a server request, are cached as JSON in the "rdbeaninfo" preferences
 * and are held in dialogList. Each showIn/showOut method looks up its page's config, checks a
 * gate, and passes the config to showDialog, which routes it to a redbag check or a detail
 * request. The gates read state kept in "recommendconfiginfo": a last-shown time per page key,
 * compared in whole hours with the config interval, and the per-user reading total, compared with
 * a read_time threshold picked by a stored index.
 */
package app.core2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privalix.baseapplib.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelsavo.novel.bean.user.ReDialogConfigDataBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.ArrayList;
import java.util.HashMap;

import ad.download.DebugLog;

/**
 * 弹框配置与展示管理
 */

public class RecommendDialogManager {

    /**
     * Null until loaded. Once it is non-null, loadDialogConfigs no longer reads the preferences,
     * so only saveDialogConfigs or setDialogList replace it.
     */
    public ArrayList<ReDialogConfigDataBean> dialogList;

    public static RecommendDialogManager instance;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static RecommendDialogManager getInstance() {
        if (instance == null) {
            instance = new RecommendDialogManager();
        }
        return instance;
    }

    /**
     * Opened on first use by whichever method needs it. The read-time, index and last-shown values
     * all live in this one preferences file.
     */
    public SharedPreferences prefs;

    public void saveReadTime(long readTime) {
        if (prefs == null) {
            prefs = BaseApplication.getInstance().getSharedPreferences("recommendconfiginfo", Context.MODE_PRIVATE);
        }
        DebugLog.error("saaaaaa===" + readTime);
        SharedPreferences.Editor editor = prefs.edit();
        // Adds to the stored total instead of replacing it: a stored 120 plus 30 gives 150. The
        // key is prefixed with the uid, so each user has a separate total.
        editor.putLong(UserSession.getInstance().getUid() + "inreadtime", getReadTime() + readTime);
        editor.commit();
    }

    /**
     * 获取阅读的时间(秒)
     */
    public long getReadTime() {
        if (prefs == null) {
            prefs = BaseApplication.getInstance().getSharedPreferences("recommendconfiginfo", Context.MODE_PRIVATE);
        }
        // Returns 0 when this user has no stored total yet.
        return prefs.getLong(UserSession.getInstance().getUid() + "inreadtime", 0);
    }

    /**
     * 闪存阅读的时间索引记录
     *
     * @param index
     */
    public final void saveReadTimeIndex(long index) {
        // Saved in the same preferences as the last-shown times, which is why loadReadTimeIndex
        // reads it back through getLastShownTime.
        saveLong("readtimeindex", index);
    }

    /**
     * 清除弹框配置缓存
     */
    public void clearCache() {
        // Clears only the persisted JSON. The in-memory dialogList is kept, so findConfig still
        // returns the old configs until they are replaced.
        SharedPreferences prefs = BaseApplication.getInstance().getSharedPreferences("rdbeaninfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public void resetReadTime() {
        if (prefs == null) {
            prefs = BaseApplication.getInstance().getSharedPreferences("recommendconfiginfo", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Zeroes only the current uid's total.
        editor.putLong(UserSession.getInstance().getUid() + "inreadtime", 0);
        editor.commit();
    }

    // 根据page查找对应的config
    public ReDialogConfigDataBean findConfig(String page) {
        // loadDialogConfigs reads the preferences only while dialogList is null. The loop returns
        // the first config whose page equals the argument, and the argument must be non-null
        // because equals is called on it.
        dialogList = loadDialogConfigs();
        if (dialogList == null) {
            return null;
        }
        for (int i = 0; i < dialogList.size(); i++) {
            if (page.equals(dialogList.get(i).getPage())) {
                return dialogList.get(i);
            }
        }
        return null;
    }


    public long getLastShownTime(String page) {
        if (prefs == null) {
            prefs = BaseApplication.getInstance().getSharedPreferences("recommendconfiginfo", Context.MODE_PRIVATE);
        }
        // -1 means the key was never stored. getHoursSinceShown turns that into 1000 hours.
        return prefs.getLong(page, -1);
    }

    public void showDialog(Context context, String page, ReDialogConfigDataBean config, DialogInterface.OnDismissListener onDismissListener, String... extraParams) {
        if (config != null) {
            // popup_type 5 goes to the redbag check with type "2". Every other type requests the
            // popup detail.
            if (config.getPopup_type() == 5) {
                showRedbagDialog(context, page, "2", config, onDismissListener, extraParams);
            } else {
                showDetailDialog(context, page, config, onDismissListener, extraParams);
            }
        } else {
            // With no config, the listener is still called, with a null dialog, so a caller
            // waiting for dismissal can carry on.
            if (onDismissListener != null) {
                onDismissListener.onDismiss(null);
            }
        }
    }

    public boolean showInCate(Context context, DialogInterface.OnDismissListener onDismissListener) {
        // Shown only when a config exists for the page and more whole hours than its interval have
        // passed. With interval 24, 25 hours shows and exactly 24 does not. True means a request
        // was started, not that a dialog appeared.
        if (!TextUtils.isEmpty(getPage2("in_cate"))) {
            int htr1 = getHoursSinceShown("in_cate");
            int interval1 = getInterval2("in_cate");
            if (htr1 > interval1) {
                showDialog(context, "in_cate", findConfig("in_cate"), onDismissListener);
                return true;
            }
        }
        return false;
    }


    public boolean showInWelfare(Context context, DialogInterface.OnDismissListener onDismissListener) {
        if (!TextUtils.isEmpty(getPage2("in_welfare"))) {
            int htr1 = getHoursSinceShown("in_welfare");
            int interval1 = getInterval2("in_welfare");
            if (htr1 > interval1) {
                showDialog(context, "in_welfare", findConfig("in_welfare"), onDismissListener);
                return true;
            }
        }
        return false;
    }

    public boolean showInApp(Context context, DialogInterface.OnDismissListener onDismissListener) {
        if (!TextUtils.isEmpty(getPage2("in_app"))) {
            int htr1 = getHoursSinceShown("in_app");
            int interval1 = getInterval2("in_app");
            if (htr1 > interval1) {
                showDialog(context, "in_app", findConfig("in_app"), onDismissListener);
                return true;
            }
        }
        return false;
    }

    public boolean showOutApp(Context context, DialogInterface.OnDismissListener onDismissListener) {
        if (!TextUtils.isEmpty(getPage2("out_app"))) {
            int htr1 = getHoursSinceShown("out_app");
            int interval1 = getInterval2("out_app");
            if (htr1 > interval1) {
                showDialog(context, "out_app", findConfig("out_app"), onDismissListener);
                return true;
            }
        }
        return false;
    }


    public boolean showInRead(Context context, DialogInterface.OnDismissListener onDismissListener, String... extraParams) {
        if (!TextUtils.isEmpty(getPage2("in_read"))) {
            int[] readTimes = getReadTimes("in_read");
            int index = loadReadTimeIndex();
            if (readTimes != null) {
                // Uses the threshold at the stored index. With read_time [10,30], index 1 and 1900
                // seconds read, that is 31 minutes against 30, so it shows. A threshold of 0 shows
                // at once, and an index past the array's end never shows.
                if (readTimes.length > index && (getReadMinutes() >= readTimes[index] || readTimes[index] == 0)) {
                    showDialog(context, "in_read", findConfig("in_read"), onDismissListener, extraParams);
                    return true;
                }
            }
        }
        return false;
    }


    public boolean showOutRead(Context context, DialogInterface.OnDismissListener onDismissListener, String... extraParams) {
        if (!TextUtils.isEmpty(getPage2("out_read"))) {
            int htr1 = getHoursSinceShown("out_read");
            int interval1 = getInterval2("out_read");
            if (htr1 > interval1) {
                // Unlike the other hour-gated pages, this one forwards the book-related extra
                // parameters.
                showDialog(context, "out_read", findConfig("out_read"), onDismissListener, extraParams);
                return true;
            }
        }
        return false;
    }

    public boolean showInBookrack(Context context, DialogInterface.OnDismissListener onDismissListener) {
        if (!TextUtils.isEmpty(getPage2("in_bookrack"))) {
            int htr1 = getHoursSinceShown("in_bookrack");
            int interval1 = getInterval2("in_bookrack");
            if (htr1 > interval1) {
                showDialog(context, "in_bookrack", findConfig("in_bookrack"), onDismissListener);
                return true;
            }
        }
        return false;
    }

    public boolean showInIndex(Context context, DialogInterface.OnDismissListener onDismissListener) {
        if (!TextUtils.isEmpty(getPage2("in_index"))) {
            int htr1 = getHoursSinceShown("in_index");
            int interval1 = getInterval2("in_index");
            if (htr1 > interval1) {
                showDialog(context, "in_index", findConfig("in_index"), onDismissListener);
                return true;
            }
        }
        return false;
    }

    public final int loadReadTimeIndex() {
        // A missing key gives -1, which is clamped to 0 below, so the first threshold applies.
        int readTimeIndex = (int) getLastShownTime("readtimeindex");
        if (readTimeIndex > 0) {
            return readTimeIndex;
        }
        return 0;
    }


    /**
     * Gives the threshold at the current index as text, or "" when there is no in_read config or
     * the index is out of range. The result is sent as read_time.
     */
    public final String getCurrentReadTime() {
        if (!TextUtils.isEmpty(getPage2("in_read"))) {
            int[] readTimes = getReadTimes("in_read");
            int index = loadReadTimeIndex();
            if (readTimes != null) {
                if (readTimes.length > index) {
                    return readTimes[index] + "";
                }
            }
        }
        return "";
    }


    public final int getHoursSinceShown(String page) {
        int hoursSinceShown = 0;
        if (getLastShownTime(page) == -1) {
            hoursSinceShown = 1000;
        } else {
            long currentTime = System.currentTimeMillis();
            // Integer division truncates, so a popup shown 90 minutes ago counts as 1 hour.
            hoursSinceShown = (int) ((currentTime - getLastShownTime(page)) / 1000 / 60 / 60);
        }
        return hoursSinceShown;
    }


    public long getReadMinutes() {
        // Truncates to whole minutes: 119 seconds gives 1.
        long readMinutes = getReadTime() / 60;
        return readMinutes;
    }


    public void fetchPopupConfig(Context context) {
        HashMap<String, String> params = new HashMap<>();
        String url = HttpContents.POPUP_CONFIG_URL;
        // The reply is parsed with ReDialogConfigResultToken and handed to HomeDataCallback,
        // together with this manager and the context.
        HttpCall.create().get(params, url, new ReDialogConfigResultToken(this), new HomeDataCallback(this, context));
    }


    public void saveDialogConfigs(ArrayList<ReDialogConfigDataBean> configs) {
        Gson gson1 = new GsonBuilder().create();
        String json = gson1.toJson(configs);
        SharedPreferences prefs = BaseApplication.getInstance().getSharedPreferences("rdbeaninfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("json", json);
        // Set before the commit, so lookups use the new configs at once, whatever is on disk.
        dialogList = configs;
        editor.commit();
    }


    public ArrayList<ReDialogConfigDataBean> loadDialogConfigs() {
        try {
            if (dialogList == null) {
                Gson gson1 = new GsonBuilder().create();
                SharedPreferences prefs = BaseApplication.getInstance().getSharedPreferences("rdbeaninfo", Context.MODE_PRIVATE);
                String json = prefs.getString("json", "");
                // With nothing stored the string is empty, Gson returns null and dialogList stays
                // null. A parse failure is printed and also leaves it unchanged.
                dialogList = gson1.fromJson(json, new ReDialogConfigListToken(this).getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialogList;
    }


    public final void showDetailDialog(final Context context, final String page, ReDialogConfigDataBean config, final DialogInterface.OnDismissListener onDismissListener, String... extraParams) {
        HashMap<String, String> params = new HashMap<>();
        // config must be non-null here; showDialog makes sure of that.
        params.put("trigger_position", "" + config.getTrigger_position());
        params.put("type", "" + config.getType());
        params.put("read_time", getCurrentReadTime() + "");
        putParams(params, extraParams);

        String url = HttpContents.POPUP_DEATIAL_URL;
        // RecommendDialogCallback gets the page, config, listener and extra parameters to handle
        // the detail reply.
        HttpCall.create().get(params, url, new ReDialogDataToken(this), new RecommendDialogCallback(this, onDismissListener, context, config, extraParams, page));
    }


    public final void putParams(HashMap<String, String> params, String... extraParams) {
        // Positional: the first value is book_id, the second chapter_num, the third pro. Absent
        // ones are left out, so two values set only book_id and chapter_num.
        if (extraParams != null && extraParams.length > 0) {
            params.put("book_id", extraParams[0]);
        }
        if (extraParams != null && extraParams.length > 1) {
            params.put("chapter_num", extraParams[1]);
        }
        if (extraParams != null && extraParams.length > 2) {
            params.put("pro", extraParams[2]);
        }
    }


    public void showRedbagDialog(Context context, String page, String type, ReDialogConfigDataBean config, DialogInterface.OnDismissListener onDismissListener, String... extraParams) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("redbag_id", "" + config.getRedbag_id());
        params.put("read_time", getCurrentReadTime() + "");
        putParams(params, extraParams);
        String url = HttpContents.REDBAG_CHECK_URL;
        // ReadGuideDialogCallback handles the redbag check reply, with the same page, config and
        // listener.
        HttpCall.create().get(params, url, new ReadRedenvelopesToken(this), new ReadGuideDialogCallback(this, onDismissListener, context, extraParams, config, page));
    }


    public String getPage2(String page) {
        if (findConfig(page) != null) {
            // findConfig matches on page equality, so this returns the argument itself when a
            // config exists and "" when none does. It is effectively a presence test.
            return findConfig(page).getPage();
        } else {
            return "";
        }
    }


    public int getInterval2(String page) {
        if (findConfig(page) != null) {
            return findConfig(page).getInterval();
        } else {
            // With no config the interval is 0, but the gates first require a config, so this
            // value is not reached by them.
            return 0;
        }
    }


    public int[] getReadTimes(String page) {
        if (findConfig(page) != null) {
            return findConfig(page).getRead_time();
        } else {
            return null;
        }
    }


    /**
     * The parameter named json is used as the preference key.
     */
    public void saveLong(String json, long val) {
        if (prefs == null) {
            prefs = BaseApplication.getInstance().getSharedPreferences("recommendconfiginfo", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(json, val);
        editor.commit();
    }

    // 供回调类访问的静态方法
    public static int getReadTimeIndex(RecommendDialogManager manager) {
        return manager.loadReadTimeIndex();
    }

    public static ArrayList getDialogList(RecommendDialogManager manager) {
        return manager.dialogList;
    }

    public static void setReadTimeIndex(RecommendDialogManager manager, long index) {
        manager.saveReadTimeIndex(index);
    }

    public static ArrayList setDialogList(RecommendDialogManager manager, ArrayList configs) {
        manager.dialogList = configs;
        return configs;
    }

}
