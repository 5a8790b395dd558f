/*
 * Process-wide network state tracker. register gets the ConnectivityManager and listens for
 * changes. On Lollipop and newer it registers NetworkChangeCallback for Internet-capable Wi-Fi or
 * cellular networks; older releases get a NetworkChangeReceiver for connectivity broadcasts. The
 * callback and NetworkCheckTask share networkType and seenTypes through the static accessors. They
 * publish changes by posting notify tasks to the UI thread, which forward them to
 * NetworkObserverHub. get and isWifi query the active network on demand instead of reading the
 * stored type.
 */
package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.privalix.baseapplib.http.download.HandlerManager;
import com.sm.lib.network.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {

    public static volatile NetworkMonitor instance;

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the last type published: "WiFi", "Mobile" or "None". It starts at "None", so the first
     * available network always posts a change.
     */
    public String networkType = "None";
    /**
     * Typed as Object and cast only inside version checks; it stays null below Lollipop.
     */
    public Object callback;
    public ConnectivityManager connectivityManager;
    /**
     * Labels reported since scheduleRefresh last cleared the list; NetworkCheckTask treats an
     * empty list as no network.
     */
    public List<String> seenTypes = new ArrayList<>();
    public NetworkChangeReceiver receiver = new NetworkChangeReceiver();

    public NetworkMonitor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            callback = new NetworkChangeCallback(this);
        }
    }

    /**
     * 关注网络变更
     *
     * @param context Context
     */
    public void register(Context context) {
        // register must run before get, the callback or the check task use the manager; until then
        // get returns "None".
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            registerNetworkCallback();
        } else {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * 调度刷新网络状态
     */
    public final void scheduleRefresh() {
        seenTypes.clear();
        // During the 1500 ms delay, any onAvailable call refills seenTypes, which keeps the check
        // from posting "None".
        HandlerManager.getInstance().postUiThread(new NetworkCheckTask(this), 1500L); // 网络状态刷新任务
    }

    public static ConnectivityManager getConnectivityManager(NetworkMonitor networkMonitor) {
        return networkMonitor.connectivityManager;
    }

    public final void registerNetworkCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && connectivityManager != null) {
            // Transport types in a request are alternatives, so an Internet-capable network on
            // either Wi-Fi or cellular matches.
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
            connectivityManager.registerNetworkCallback(request, (ConnectivityManager.NetworkCallback) callback);
        }
    }

    /**
     * @return 当前网络状态
     */
    public String get() {
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                // Unlike the callback, this classifies by legacy network type, and any type other
                // than Wi-Fi or mobile returns "Other".
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        return "WiFi";
                    case ConnectivityManager.TYPE_MOBILE:
                        return "Mobile";
                    default:
                        return "Other";
                }
            }
        }
        return "None";
    }

    public static String getNetworkType(NetworkMonitor networkMonitor) {
        return networkMonitor.networkType;
    }

    public static String setNetworkType(NetworkMonitor networkMonitor, String networkType) {
        networkMonitor.networkType = networkType;
        return networkType;
    }

    public static List<String> getSeenTypes(NetworkMonitor networkMonitor) {
        return networkMonitor.seenTypes;
    }

    public static void requestRefresh(NetworkMonitor networkMonitor) {
        networkMonitor.scheduleRefresh();
    }

    /**
     * Observers are notified on the UI thread through HandlerManager, not on the caller's thread.
     */
    public static void postNetworkChanged(String networkType) {
        HandlerManager.getInstance().postUiThread(new NetworkTypeNotifyTask(networkType));
    }

    public static void postNoNetwork() {
        HandlerManager.getInstance().postUiThread(new NoNetworkNotifyTask());
    }

    /**
     * Queries the system on each call instead of reading the stored type, and returns false before
     * register has run.
     */
    public static boolean isWifi() {
        return "WiFi".equals(getInstance().get());
    }
}
