/*
 * Holds one shared, lazily created record of the app's state (1 starting, 2 in background, 3
 * reopened) and of when the background period began. isBackstageExpired checks the elapsed
 * background seconds against the device bean's backstage limit.
 */
package app.core2;

/**
 * describe: 前台 后台 状态管理
 */
public class BackstageState {

    public static BackstageState instance;

    /**
     * 当前APP状态
     * 1初始化   2后台中  3打开当前APP
     */
    public int state = 1;

    /**
     * 后台开始计时时间
     */
    public long startTime = 0;


    public static BackstageState getInstance() {
        if (instance == null) {
            instance = new BackstageState();
        }
        return instance;
    }


    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public boolean isBackstageExpired() {
        if (SystemInfoStore.getInstance().getDeviceBean() == null)
            return false;
        if (SystemInfoStore.getInstance().getDeviceBean().getBackstage() <= 0)
            return false;
        // Example: with a limit of 30 and startTime 45 s ago, 45000 / 1000 = 45 >= 30 gives true.
        // A startTime of 0 means timing never began, so the result is false.
        return state == 2 && startTime > 0 && (((System.currentTimeMillis() - startTime) / 1000)
                >= SystemInfoStore.getInstance().getDeviceBean().getBackstage());
    }

    public void reset() {
        state = 1;
        startTime = 0;
    }

    public void setStateFinished() {
        state = 3;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
