/*
 * ConnectivityManager callback that NetworkMonitor registers on Lollipop and newer. When a network
 * becomes available, it labels it and posts a change only if the label differs from the stored
 * type, then records the label as seen. Losing a network schedules a delayed recheck by
 * NetworkCheckTask.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkMonitor monitor;

    public NetworkChangeCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        // The label comes from whether the active network is metered, not from its transport, so a
        // metered Wi-Fi is labelled "Mobile".
        String value = NetworkMonitor.getConnectivityManager(monitor).isActiveNetworkMetered() ? "Mobile" : "WiFi";
        if (!value.equals(NetworkMonitor.getNetworkType(monitor))) {
            NetworkMonitor.setNetworkType(monitor, value);
            NetworkMonitor.postNetworkChanged(NetworkMonitor.getNetworkType(monitor));
        }
        if (!NetworkMonitor.getSeenTypes(monitor).contains(value)) {
            NetworkMonitor.getSeenTypes(monitor).add(value);
        }
    }

    @Override
    public void onLost(Network network) {
        // scheduleRefresh clears the seen types first, so the recheck reports no network unless a
        // network turns up again before it runs.
        NetworkMonitor.requestRefresh(monitor);
    }
}
