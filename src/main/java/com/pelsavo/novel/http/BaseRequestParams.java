/*
 * Builds the common parameters that every request in this package sends. getParams fills the
 * caller's map with user ids, device, screen, app and network fields and a timestamp. getEntityStr
 * joins that result into one "key=value&key=value" string. HttpCall passes each request's map
 * through getParams before sending. The static wifimac and count fields keep their values across
 * calls.
 */
package com.pelsavo.novel.http;

import android.os.Build;
import android.text.TextUtils;

import ad.download.DebugLog;
import app.comment.ParamStore;
import app.nav.NetworkTypeUtils;
import app.nav.ScreenHelper;
import app.core2.DeviceInfo;
import app.core2.UserManager;

import com.privalix.baseapplib.BaseApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求参数的封装
 */
public class BaseRequestParams {

    /**
     * Cached wifi MAC shared by all calls; once it is filled, getParams reuses it and does not
     * read ParamStore again.
     */
    public static String wifimac = "";
    /**
     * Incremented once per getParams call, including the call made from getEntityStr.
     */
    public static int count = 0;

    /**
     * getParams always adds fields such as "r" and "time", so the map is never empty and
     * substring(1) only strips the leading "&": entries uid=5 and os=1 build "&uid=5&os=1" and
     * return "uid=5&os=1". Pair order follows HashMap iteration, not insertion order.
     */
    public static String getEntityStr(HashMap<String, String> params) {
        HashMap<String, String> map = getParams(params);
        StringBuffer sb = new StringBuffer();
        StringBuffer result = new StringBuffer();
        if (map != null) {
            Iterator entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                try {
                    Map.Entry entry = (Map.Entry) entries.next();
                    sb.append("&");
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result.append(sb.substring(1));
        }
        return result.toString();
    }

    /**
     * Writes straight into the caller's map and returns that same map. The caller therefore sees
     * the added fields, and any of its own keys with these names are overwritten. A null argument
     * gets a fresh map instead.
     */
    public static HashMap<String, String> getParams(HashMap<String, String> setParams) {
        DebugLog.error("==============wwwwwwwwwwwww");
        count++;
        HashMap<String, String> params = setParams;

        if (params == null) {
            params = new HashMap<>();
        }

        // When the uid is empty, no "uid" key is added, so the key is present only if the caller
        // supplied one.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUid())) {
            params.put("uid", UserManager.getInstance().getUid());//用户UID
        } else {
            DebugLog.error("uid=============================null");
        }

        if (!TextUtils.isEmpty(UserManager.getInstance().getDev())) {
            params.put("dev", UserManager.getInstance().getDev());//设备号
        }

        params.put("r", DeviceInfo.getSid());//设备序列号
        params.put("mac", "" + DeviceInfo.getInterfaceMac());//接口MAC
        params.put("imei", "" + DeviceInfo.getImei());//IMEI
        params.put("imsi", "" + DeviceInfo.getImsi(BaseApplication.getInstance()));//IMSI
        params.put("android_id", "" + DeviceInfo.getAndroidId(BaseApplication.getInstance()));//Android ID
        params.put("dev_vender", "" + Build.MANUFACTURER);//设备厂商
        params.put("dev_type", "" + Build.MODEL);//设备型号

        params.put("screen_width", "" + ScreenHelper.getInstance(BaseApplication.getInstance()).screenShortSide);//屏幕宽度
        params.put("screen_height", "" + ScreenHelper.getInstance(BaseApplication.getInstance()).screenLongSide);//屏幕高度
        params.put("os", "" + "1");//操作系统 1为安卓
        params.put("os_version", "" + Build.VERSION.SDK_INT);//操作系统版本
        params.put("app_name", "" + DeviceInfo.getAppName());//应用名称
        params.put("app_version", "" + DeviceInfo.getVersionName());//应用版本
        params.put("package_name", "" + BaseApplication.getInstance().getPackageName());//包名
        params.put("network_type", "" + NetworkTypeUtils.getNetworkType(BaseApplication.getInstance()));//网络类型代码
        params.put("wifi", "" + DeviceInfo.getSsid());//wifi名称
        // The lookup runs only while wifimac is empty. A stored value of "-1" makes it read the
        // MAC from DeviceInfo and save it back under the same key, so later reads of that key get
        // the MAC.
        if (TextUtils.isEmpty(wifimac)) {
            wifimac = ParamStore.getParam("wifimac");
            if ("-1".equals(wifimac)) {
                wifimac = DeviceInfo.getMacAddress();
                ParamStore.saveParam("wifimac", wifimac);
            }
        }
        params.put("wifi_mac", "" + wifimac);//wifi路由mac

        // 特定序列号后缀的设备走调试/预发布服务
        String r = DeviceInfo.getSid();
        // Because this is an else-if chain, a map gets at most one of the two flags.
        if (r.endsWith("1000001")) {
            params.put("__DEBUGSRV2__", "1");
        } else if (r.endsWith("1000002")) {
            params.put("__PRERELESE__", "v" + DeviceInfo.getVersionName());
        }

        params.put("local_ip", "" + DeviceInfo.getWifiIp(BaseApplication.getInstance()));//本地ip
        params.put("ip", DeviceInfo.getMobileIp(BaseApplication.getInstance()));//外网ip

        // This changes on every call, so two maps built from the same input differ in this field.
        params.put("time", "" + System.currentTimeMillis());//本地时间戳
        params.put("oaid", "" + DeviceInfo.getOaid());//OAID
        return params;
    }

}
