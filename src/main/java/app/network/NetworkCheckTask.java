/*
 * Delayed recheck posted by NetworkMonitor.scheduleRefresh after a network is lost. It reads the
 * active network, then updates the stored type and posts a change when the type differs. If
 * neither this check nor any onAvailable since the refresh recorded a type, it sets the type to
 * "None" and posts the no-network event.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheckTask implements Runnable {

    public final NetworkMonitor monitor;

    public NetworkCheckTask(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        String value;
        NetworkInfo networkInfo = NetworkMonitor.getConnectivityManager(monitor).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            // Any non-Wi-Fi type, ethernet included, counts as "Mobile" here, whereas
            // NetworkMonitor.get returns "Other" for it.
            value = (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) ? "WiFi" : "Mobile";
            if (!value.equals(NetworkMonitor.getNetworkType(monitor))) {
                NetworkMonitor.setNetworkType(monitor, value);
                NetworkMonitor.postNetworkChanged(NetworkMonitor.getNetworkType(monitor));
            }
            if (!NetworkMonitor.getSeenTypes(monitor).contains(value)) {
                NetworkMonitor.getSeenTypes(monitor).add(value);
            }
        }

        // 没有网络
        if (NetworkMonitor.getSeenTypes(monitor).size() == 0) {
            NetworkMonitor.setNetworkType(monitor, "None");
            NetworkMonitor.postNoNetwork();
        }
    }
}
