/*
 * Stores string parameters in the application's private preferences file "parmarstr". It looks the
 * file up through BaseApplication on every call, so there is no cached state here.
 */
package app.comment;

import android.content.Context;
import android.content.SharedPreferences;

import com.privalix.baseapplib.BaseApplication;

/**
 * 参数存储
 */
public class ParamStore {


    public static void saveParam(String key, String value) {
        SharedPreferences prefUtil =
                BaseApplication.getInstance().getSharedPreferences("parmarstr", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefUtil.edit();
        editor.putString(key, value);
        // commit() writes to disk before returning and blocks the calling thread. A later getParam
        // for the same key sees the new value.
        editor.commit();
    }

    /* 获取key值.
     * @param key 键，不存在时返回"-1"
     */
    public static String getParam(String key) {
        SharedPreferences prefUtil =
                BaseApplication.getInstance().getSharedPreferences("parmarstr", Context.MODE_PRIVATE);
        return prefUtil.getString(key, "-1");
    }
}
