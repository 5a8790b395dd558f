/*
 * Holds the user's id, token, device id and profile, backed by the "baseuserinfo"
 * SharedPreferences file. The instance getters for token, uid and device read the stored value
 * whenever the in-memory field is empty, then cache it. The static helpers write through with
 * commit, so writes finish before they return. The profile is stored as JSON under "json" and
 * cached in the static userInfo. Login state depends only on a non-empty token.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privalix.baseapplib.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelsavo.novel.bean.login.UserInfoBean;

/**
 * 用户信息管理器
 */
public class UserManager {

    /** 单例 */
    public static UserManager instance;

    /** 用户信息 */
    public static UserInfoBean userInfo;

    /**
     * 用户id
     */
    public String mUid = "";

    /**
     * 用户token
     */
    public String mToken = "";

    /**
     * 用户 设备id
     */
    public String device = "";

    /**
     * 获取是否未读消息
     *
     * @return 是否未读
     */
    public static boolean isNoRead() {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
        return preferences.getBoolean("no_read", false);
    }

    /**
     * 保存是否未读消息
     *
     * @param read 是否未读
     */
    public static void setNoRead(boolean read) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("no_read", read);
        editor.commit();
    }

    /**
     * A member is a logged-in user whose profile type is 2; the profile is read only after the
     * token check passes.
     */
    public static boolean isMember() {
        if (getInstance().isLogin()) {
            UserInfoBean data = getUserInfo();
            if (data.getType() == 2) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reads any string from the shared file, or "" when the key is absent.
     */
    public static String getPref(String key) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * 更新device
     */
    public static void setDevice(String device) {
        // Updates the in-memory device first, then stores it under "dev".
        getInstance().setDev(device);
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("dev", device);
        editor.commit();
    }

    /**
     * 保存用户信息
     *
     * @param userInfoBean
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        // Replaces the cache and stores the whole bean as JSON, so getUserInfo returns this same
        // object until clear runs.
        UserManager.userInfo = userInfoBean;
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(userInfoBean);
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("json", json);
        editor.commit();
    }

    /**
     * 用户 清除 只重置uid token
     */
    public static void clear() {
        // Logging out empties json and token. uid is set back to the stored olduid unless the
        // current uid already equals it, in which case uid becomes "". Example: current "A" with
        // olduid "B" stores "B"; current "B" with olduid "B" stores "". The stored "dev" is kept.
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("json", "");
        editor.putString("token", "");
        if (getInstance().getUid().equals(getPref("olduid"))) {
            editor.putString("uid", "");
        }else {
            editor.putString("uid", getPref("olduid"));
        }
        // The in-memory fields are emptied so that the lazy getters reload the values committed
        // below.
        getInstance().reset();
        userInfo = null;
        editor.commit();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * 用户 登录
     *
     * @param uid    用户id
     * @param device 设备id
     */
    public static void saveLogin(String uid, String device) {
        // Stores uid and device in memory and in preferences. The token is not touched here, and
        // setToken changes only the in-memory field.
        getInstance().setUid(uid);
        getInstance().setDev(device);
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("uid", uid);
        editor.putString("dev", device);
        editor.commit();
    }

    public static void putPref(String key, String value) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取用户信息
     *
     * @return UserInfoBean
     */
    public static UserInfoBean getUserInfo() {
        // Loads the profile from "json" on first use. When nothing is stored, Gson returns null
        // for the empty string, so callers can receive null.
        if (null == userInfo) {
            Gson gson = new GsonBuilder().create();
            SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
            userInfo = gson.fromJson(preferences.getString("json", ""), UserInfoBean.class);
        }
        return userInfo;
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears only the in-memory fields; preferences keep their values, so the next getter call
        // reloads them.
        mUid = "";
        mToken = "";
        device = "";
    }

    /**
     * 登录判断依据
     *
     * @return 是否登录
     */
    public boolean isLogin() {
        // Login is judged only by a non-empty token, which getToken may load from preferences.
        return !TextUtils.isEmpty(getToken());
    }

    public void setDev(String dev) {
        this.device = dev;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    /**
     * 获取 token（从SP 中读取并缓存）
     */
    public String getToken() {
        // While mToken is empty, each call reads preferences again. A non-empty value is cached,
        // so later changes to the stored "token" are not seen until reset.
        if (TextUtils.isEmpty(mToken)) {
            SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
            mToken = preferences.getString("token", "");
            return mToken;
        } else return mToken;
    }

    /**
     * 获取 uid（从SP 中读取并缓存）
     */
    public String getUid() {
        // Uses the same lazy load as getToken, from the "uid" key.
        if (TextUtils.isEmpty(mUid)) {
            SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
            mUid = preferences.getString("uid", "");
            return mUid;
        } else return mUid;
    }

    /**
     * 获取 device
     */
    public String getDev() {
        // Uses the same lazy load as getToken, from the "dev" key.
        if (TextUtils.isEmpty(device)) {
            SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("baseuserinfo", Context.MODE_PRIVATE);
            device = preferences.getString("dev", "");
            return device;
        } else return device;
    }

}
