package app.network;

/**
 * 网络变化观察者
 */
public interface NetworkObserver {

    /**
     * 网络变化
     *
     * @param networkType 当前网络类型
     */
    void onNetworkChanged(String networkType);

    /**
     * 无网络连接
     */
    void onNoNetwork();
}
