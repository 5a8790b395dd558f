/*
 * Keeps app-wide settings in two SharedPreferences files: typed values under basesysteminfo, and
 * the server's StartDeviceBean as one JSON string under systembeaninfo. The bean is cached in
 * memory after the first load, and its getters fall back to 0, an empty string or a fixed flag
 * when no bean is stored. The typed getters return sentinel defaults, -1 for int and long, -0.1
 * for float and empty for strings, so a stored sentinel looks the same as a missing key. Writes
 * use commit, which blocks until the data is written.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import com.privalix.baseapplib.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelsavo.novel.bean.login.StartDeviceBean;

public class SystemInfoStore {
    /**
     * Opened from the application context when the singleton is built; the null checks in the
     * accessors reopen it if it is ever null.
     */
    public SharedPreferences prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
            Context.MODE_PRIVATE);
    /**
     * Lazy singleton, created on the first getInstance call without synchronization.
     */
    public static SystemInfoStore instance;
    /**
     * In-memory copy of the stored StartDeviceBean; null until saveDeviceBean runs or
     * getDeviceBean loads a stored one.
     */
    public StartDeviceBean deviceBean;
    public static SystemInfoStore getInstance() {
        if (instance == null) {
            instance = new SystemInfoStore();
        }
        return instance;
    }

    public long getLongValue(String key) {
        if (prefs == null){
            prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
                    Context.MODE_PRIVATE);
        }
        return prefs.getLong(key, -1);
    }

    public float getFloatValue(String key) {
        if (prefs == null){
            prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
                    Context.MODE_PRIVATE);
        }
        return prefs.getFloat(key, -0.1f);
    }

    public int getIntValue(String key) {
        if (prefs == null){
            prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
                    Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, -1);
    }

    /**
     * Replaces any earlier JSON under the key json and updates the cache in the same step, so
     * later getters skip parsing.
     */
    public void saveDeviceBean(StartDeviceBean bean) {
        //记录SharedPreferences
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(bean);
        SharedPreferences.Editor editor = BaseApplication.getInstance().getSharedPreferences("systembeaninfo",
                Context.MODE_PRIVATE).edit();
        editor.putString("json", json);
        this.deviceBean = bean;
        editor.commit();
    }

    public void putLong(String key, long value) {
        if (prefs == null){
            prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
                    Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public int getAd_read_down(){
        return getDeviceBean() != null ? getDeviceBean().getAd_read_down():0;
    }
    public int getAd_start_t(){
        return getDeviceBean() != null ? getDeviceBean().getAd_start_t():0;
    }
    public int getCkSw(){
        return getDeviceBean() == null ? 0:getDeviceBean().getCkSw();
    }
    public int getFavor_sw(){
        return getDeviceBean() == null ?  0:getDeviceBean().getFavor_sw();
    }
    public String getH5_base_url(){
        return getDeviceBean() == null ?  "":getDeviceBean().getH5_base_url();
    }
    public int getLog_level(){
        return getDeviceBean() == null ?  0:getDeviceBean().getLog_level();
    }
    public int getPay_sw(){
        return getDeviceBean() == null ?  0:getDeviceBean().getPay_sw();
    }
    public String getShare_url(){
        return getDeviceBean() == null ?  "":getDeviceBean().getShare_url();
    }
    public int getWelf_sw(){
        return getDeviceBean() == null ?  0:getDeviceBean().getWelf_sw();
    }

    public void putInt(String key, int value) {
        if (prefs == null){
            prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
                    Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        if (prefs != null){
            prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
                    Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringValue(String key) {
        if (prefs == null){
            prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
                    Context.MODE_PRIVATE);
        }
        return prefs.getString(key, "");
    }

    /**
     * A logged-in user's attribution comes from the stored user info; a guest's is read from an
     * int key made of the uid plus yukepianhao, with the missing-key default -1 mapped to 0.
     */
    public int getAttribution2() {
        if (UserSession.getInstance().isLogin()) {
            return UserSession.getUserInfo().getAttribution();
        }
        return getIntValue(UserSession.getInstance().getUid() + "yukepianhao") == -1 ? 0 : getIntValue(UserSession.getInstance().getUid() + "yukepianhao");
    }

    public String getTags2() {
        if (UserSession.getInstance().isLogin()) {
            return UserSession.getUserInfo().getTags();
        }
        // Guest tags use the same uid-prefixed key with the suffix yukepianhaotags and come back
        // empty when unset.
        return getStringValue(UserSession.getInstance().getUid() + "yukepianhaotags");
    }

    /**
     * On a cache miss it parses the JSON stored under json; if parsing yields null the field stays
     * null, so the next call reads preferences again.
     */
    public StartDeviceBean getDeviceBean() {
        if (deviceBean == null) {
            SharedPreferences pre = BaseApplication.getInstance().getSharedPreferences("systembeaninfo",
                    Context.MODE_PRIVATE);
            String json = pre.getString("json", "");
            Gson gson = new GsonBuilder().create();
            deviceBean = gson.fromJson(json, StartDeviceBean.class);
        }
        return deviceBean;
    }

    public boolean isGuessUp() {
        StartDeviceBean deviceBean = getDeviceBean();
        if (deviceBean != null) {
            return deviceBean.getGuess_up() == 1;
        }
        return false;
    }

    /**
     * Unlike isGuessUp, which defaults to false, ads count as enabled when no bean is stored; with
     * a bean, only ad_sw equal to 1 enables them.
     */
    public boolean isAdEnabled() {
        StartDeviceBean deviceBean = getDeviceBean();
        if (deviceBean != null) {
            return getDeviceBean().getAd_sw() == 1;
        }
        return true;
    }

    /**
     * These overloads forward to putLong and putFloat, so the argument's static type picks the
     * stored type; an int argument such as 5 selects the long overload.
     */
    public void put(String key, long value) {
        putLong(key, value);
    }

    public void put(String key, float value) {
        putFloat(key, value);
    }

    public void putFloat(String key, float value) {
        if (prefs == null){
            prefs = BaseApplication.getInstance().getSharedPreferences("basesysteminfo",
                    Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
    }
}
