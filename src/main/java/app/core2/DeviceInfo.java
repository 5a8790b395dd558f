/*
 * Collects device and app identifiers (network addresses, SSID, version and label, channel, OAID,
 * Android ID, MAC, IMSI and IMEI) through static getters that cache results in static fields.
 * Several getters fill their field only while it is empty and keep it for the life of the process.
 * Others also persist values through ParamStore and treat a stored "-1" as not yet known. Many
 * lookups go through BaseApplication.getInstance(), so the application object must exist before
 * they are called. Helpers at the end check whether a package is installed and launch apps whose
 * package name contains a substring.
 */
package app.core2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.privalix.baseapplib.BaseApplication;

import app.channel.ChannelUtil;
import app.comment.ParamStore;
import ad.download.DebugLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class DeviceInfo {
    public static boolean initialized= false;
    public static String ipAddress=""; // 设备ip
    public static String versionName=""; // 设备本地安装包版本名称
    public static String appName=""; //应用的名称
    /**
     * Starts as "-1", the same value the ParamStore-backed getters treat as not yet stored;
     * getInterfaceMac overwrites it from ParamStore on every call.
     */
    public static String macAddress = "-1"; //设备mac
    public static String imsi = "-1"; //本机imsi
    public static String imei = "-1"; //设备imei号
    public static String ssid=""; //wifi的id
    public static String channel=""; //渠道号
    public static String oaid = "";


    /**
     * Reads the SSID once and caches it; a null or empty result, or any exception, leaves ssid
     * empty, so the next call asks WifiManager again.
     */
    public static String getSsid() {
        if(TextUtils.isEmpty(ssid)){
            try {
                WifiManager wm = (WifiManager) (BaseApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE));
                ssid = wm.getConnectionInfo().getSSID();
            } catch (Exception e) {
                e.printStackTrace();
                ssid = "";
            }
        }
        return ssid;
    }

    /**
     * Checks ParamStore first under a key built from the version name, so each version has its own
     * entry; the label resource is read only when that entry is "-1". Any other stored value is
     * cached in appName and returned as is.
     */
    public static String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            appName = ParamStore.getParam("appname"+getVersionName());
            if ("-1".equals(appName)) {
                try {
                    // labelRes is 0 when the label is not a resource, in which case getString
                    // throws and the catch returns an empty string.
                    int labelRid = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).applicationInfo.labelRes;
                    appName = BaseApplication.getInstance().getResources().getString(labelRid);
                    return appName;
                } catch (Throwable e) {
                    e.printStackTrace();
                    ParamStore.saveParam("appname"+getVersionName(), appName);
                    appName = "";
                    return "";
                }
            }
            return appName;
        }
        return appName;
    }


    /**
     * Caches PackageInfo.versionName; on failure it returns "" without caching, so later calls
     * retry, and a null versionName also leaves the cache empty.
     */
    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageManager manager = BaseApplication.getInstance().getPackageManager();
                PackageInfo info = manager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
                versionName = info.versionName;
                return versionName;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return versionName;
        }
    }

    /**
     * Returns whatever OaidHelper has received so far; before its SDK callback arrives this is
     * empty, and the lookup repeats on the next call.
     */
    public static String getOaid() {
        if(TextUtils.isEmpty(oaid)){
            oaid = OaidHelper.getInstance().getOaid();
            DebugLog.error("=========111=="+oaid);
            if(TextUtils.isEmpty(oaid)){
                oaid = "";
            }
        }
        return oaid;
    }

    /**
     * Caches the channel from ChannelUtil once one is found; when none is found it returns a fixed
     * fallback string without caching it, so every call retries.
     */
    public static String getSid() {
        if(TextUtils.isEmpty(channel)){
            channel = ChannelUtil.getChannel(BaseApplication.getInstance());
        }
        if(TextUtils.isEmpty(channel)){
            return "33.20.1.1000001";
        }
        return channel;
    }
    /**
     * Reads ANDROID_ID once and keeps it in ParamStore under "androidid", so later calls and later
     * runs return the stored value; any stored value other than "-1" is returned unchanged.
     */
    public static String getAndroidId(Context con) {
        String androidId = "";
        androidId = ParamStore.getParam("androidid");
        if ("-1".equals(androidId)) {
            androidId = Settings.System.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
            ParamStore.saveParam("androidid", androidId);
        }
        return androidId;
    }

    /**
     * Chooses among three cases. If the connection info reports the placeholder address, it reads
     * wlan0 from the network interfaces and falls back to the sysfs file. If it reports any other
     * non-null address, that address is used. If info or its address is null, null is returned. A
     * missing WifiManager gives "", and any exception gives the placeholder.
     */
    public static String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) return "";
            String mac = "02:00:00:00:00:00";
            WifiInfo info = null;
            info = wifi.getConnectionInfo();
            if (info != null && "02:00:00:00:00:00".equals(info.getMacAddress())) {  //获取wlan0的mac地址
                mac = getWlan0Mac();
                if (TextUtils.isEmpty(mac)) {
                    // readWlanMac turns wifi on during the read, and its exceptions reach the
                    // outer catch.
                    mac = readWlanMac(wifi);
                }
            } else if (info != null && info.getMacAddress() != null) {
                mac = info.getMacAddress();
            } else {
                mac = null;
            }
            return mac;
        } catch (Exception e) {
            e.printStackTrace();
            return "02:00:00:00:00:00";
        }

    }

    /**
     * Formats wlan0's hardware address as uppercase hex pairs joined by colons; bytes 0x0A, 0xB1
     * become "0A:B1". Returns null when there is no wlan0, when it has no hardware address, or
     * when any exception occurs, since the catch is empty.
     */
    public static String getWlan0Mac() {
        String modifiedMac = null;
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return null;
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", b));
                    }
                    // Drops the trailing colon; the length check skips this for a zero-byte
                    // address.
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    modifiedMac = res1.toString();
                    break;
                }
            }
        } catch (Exception ex) {
        }
        return modifiedMac;
    }

    /**
     * Saves the current wifi state, forces wifi on, and reads the whole wlan0 address file. The
     * finally block then enables wifi if the saved state was 3 and disables it otherwise. No
     * trimming is done, so any trailing newline in the file is kept. It throws if the file cannot
     * be opened or read.
     */
    public static String readWlanMac(WifiManager wifiManager) throws Exception {
        int state = wifiManager.getWifiState();
        wifiManager.setWifiEnabled(true);
        try {
            File addr = new File("/sys/class/net/wlan0/address");
            InputStream inStream = new FileInputStream(addr);
            String mac = readStream(inStream);
            inStream.close();
            return mac;
        } finally {
            wifiManager.setWifiEnabled(3 == state);
        }
    }

    /**
     * Decodes the stream as UTF-8 in 2048-char chunks and always closes it, even when reading
     * fails; a null stream gives null.
     */
    public static String readStream(InputStream is) throws IOException {
        if (is != null) {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[2048];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                int n = 0;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }
            String read = writer.toString();
            return read;
        } else {
            return null;
        }
    }

    /**
     * Returns the MAC saved under "macaddress"; only a stored "-1" triggers a scan. The scan logs
     * every interface that has a hardware address and keeps the last one named exactly "wlan0", a
     * case-sensitive match unlike getWlan0Mac. If none matches, "-1" stays in macAddress.
     * Exceptions give "".
     */
    public static String getInterfaceMac() {
        DebugLog.error("==============wwwwwwwwwwwww1111");
        macAddress = ParamStore.getParam("macaddress");
        try {
            if ("-1".equals(macAddress)) {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = interfaces.nextElement();
                    final byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null || hardwareAddress.length == 0) {
                        continue;
                    }

                    StringBuilder builder = new StringBuilder();

                    for (byte b : hardwareAddress) {
                        builder.append(String.format("%02X:", b));
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    String mac = builder.toString();
                    Log.d("mac", "interfaceName=" + networkInterface.getName() + ", mac=" + mac);
                    // wlan0表示wifi
                    if (networkInterface.getName().equals("wlan0")) {
                        Log.d("mac", " interfaceName =" + networkInterface.getName() + ", mac=" + mac);
                        macAddress = mac;
                    }
                }
                // Saved after every scan, including one that found no wlan0, so later calls return
                // the stored value without scanning.
                ParamStore.saveParam("macaddress", macAddress);
            }
            return macAddress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }


    /**
     * Returns the IMSI stored under "imsi2" and asks TelephonyManager only when the store holds
     * "-1". A null subscriber ID is stored as "", so the device is queried once. An exception,
     * such as a missing permission, returns "" without storing anything.
     */
    public static String getImsi(Context context) {
        imsi = ParamStore.getParam("imsi2");
        try {
            if ("-1".equals(imsi)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imsi = tm.getSubscriberId();
                if(null==imsi){
                    imsi = "";
                }
                ParamStore.saveParam("imsi2", imsi);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imsi = "";
        }
        return imsi;
    }

    /**
     * Uses the same store-once pattern under "imei". Below Lollipop it calls getDeviceId;
     * otherwise it calls getImei by reflection, which throws where the running platform lacks that
     * method. Only a read that does not throw is saved, and a null or empty result is returned as
     * "".
     */
    public static String getImei() {
        imei = ParamStore.getParam("imei");
        try {
            if ("-1".equals(imei)) {
                TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    imei = tm.getDeviceId();
                } else {
                    imei = (String) tm.getClass().getMethod("getImei").invoke(tm);
                }
                ParamStore.saveParam("imei", imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }
        if(TextUtils.isEmpty(imei)){
            imei = "";
        }
        return imei;
    }

    /**
     * Caches the wifi IPv4 address. With no connection it clears the empty cache, and over a
     * non-wifi connection it leaves it unchanged. Once set, the value is returned for the rest of
     * the process even if the network changes.
     */
    public static String getWifiIp(Context context) {
        if(TextUtils.isEmpty(ipAddress)){
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mNetworkInfo = connManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    ipAddress = intToIp(wifiInfo.getIpAddress());
                }
            }else{
                ipAddress="";
            }
        }
        return ipAddress;
    }

    /**
     * Only for a connected mobile network, returns the first non-loopback IPv4 address found, in
     * interface enumeration order, from whichever interface holds it. Otherwise, or on
     * SocketException, it returns "".
     */
    public static String getMobileIp(Context context) {

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mNetworkInfo = connManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                /**返回手机的IP 例如："10.21.6.136" */
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();

                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }

        return "";

    }

    /**
     * 判断qq是否可用
     */
    public static boolean isQqInstalled(Context context) {
        // Scans every installed package for an exact match on one fixed package name; a null list
        // gives false.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lists launcher activities sorted by display label and starts each one whose package name
     * contains the substring, so one call can open several activities, and an empty substring
     * matches all. NEW_TASK lets a non-Activity context start them.
     */
    public static void launchAppsContaining(String packageContains, Context mContext) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        System.out.println("testrrr");
        PackageManager packageManager = mContext.getPackageManager();

        System.out.println("tesr");
        List apps = packageManager.queryIntentActivities(mainIntent, 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));
        for (Iterator ite = apps.iterator(); ite.hasNext(); ) {
            ResolveInfo resolveInfo = (ResolveInfo) ite.next();
            String pkg = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;
            System.out.println("pkg---" + pkg);
            if (pkg.contains(packageContains)) {
                ComponentName cn = new ComponentName(pkg, className);

                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

}
