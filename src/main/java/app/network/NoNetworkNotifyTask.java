/*
 * Runnable posted to the UI thread that tells every registered observer through NetworkObserverHub
 * that no network is available.
 */
package app.network;

/**
 * 网络类型变更为: 无网络
 */
public final class NoNetworkNotifyTask implements Runnable {

    @Override
    public void run() {
        NetworkObserverHub.getInstance().notifyNoNetwork();
    }
}
