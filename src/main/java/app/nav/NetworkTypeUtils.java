/*
 * Classifies the current connection as Wi-Fi, 2G, 3G, 4G, 5G or other, returning one of the
 * NETWORK_ labels. getNetworkType runs detectNetworkType once and keeps the result in a shared
 * static field, so later calls return that first answer even if the connection changes.
 * detectNetworkType asks ConnectivityManager whether any network is active and checks Wi-Fi first.
 * Only when Wi-Fi is not connected or connecting does it map the TelephonyManager radio type to a
 * generation label.
 */
package app.nav;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 用于获取当前网络类型
 */
public class NetworkTypeUtils {

    /**
     * Empty means not yet detected; detectNetworkType never returns empty, so after the first call
     * this stays fixed unless some code assigns it.
     */
    public static String cachedNetworkType = "";


    public static String getNetworkType(Context context) {
        if (TextUtils.isEmpty(cachedNetworkType)) {
            cachedNetworkType = detectNetworkType(context);
        }
        // Returns "" if the public field was set to null or empty elsewhere.
        return TextUtils.isEmpty(cachedNetworkType) ? "" : cachedNetworkType;
    }

    public static String detectNetworkType(Context con) {
        // Default label for each path that cannot decide, including a missing system service.
        String type = "NETWORK_OTHER";
        ConnectivityManager manager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return type;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active or available network, both the Wi-Fi and cellular checks are skipped and
        // NETWORK_OTHER is returned.
        if (networkInfo != null && networkInfo.isAvailable()) {
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null) {
                NetworkInfo.State wifiState = wifiInfo.getState();
                if (null != wifiState) {
                    // Wi-Fi that is still connecting already counts as Wi-Fi, so a device moving
                    // onto Wi-Fi is not reported as cellular.
                    if (wifiState == NetworkInfo.State.CONNECTED ||
                            wifiState == NetworkInfo.State.CONNECTING) {
                        return "NETWORK_WIFI";
                    }
                }
            }

            TelephonyManager telephonyManager = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return type;
            }
            // Reached only when a network is active but Wi-Fi is neither connected nor connecting;
            // the radio type alone picks the label.
            int networkType = telephonyManager.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    type = "NETWORK_3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    type = "NETWORK_2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                // LTE_CA
                case 19: {
                    type = "NETWORK_4G";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_NR: {
                    type = "NETWORK_5G";
                    break;
                }
                // Any radio type not listed above, including unknown, falls back to NETWORK_OTHER.
                default: {
                    type = "NETWORK_OTHER";
                    break;
                }
            }
        } else {
            type = "NETWORK_OTHER";
        }
        return type;
    }


}
