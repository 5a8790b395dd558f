/*
 * Runnable posted to the UI thread that passes its captured network type to every registered
 * observer through NetworkObserverHub.
 */
package app.network;

/**
 * 网络类型变更事件
 */
public final class NetworkTypeNotifyTask implements Runnable {

    public final String networkType;

    public NetworkTypeNotifyTask(String networkType) {
        this.networkType = networkType;
    }

    @Override
    public void run() {
        NetworkObserverHub.getInstance().notifyChanged(networkType);
    }
}
