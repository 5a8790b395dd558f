/*
 * Background thread that waits 1.5 seconds, then marks the application as allowed to show toasts;
 * if interrupted during the wait, the flag is left unset.
 */
package app.splash;

import com.privalix.baseapplib.BaseApplication;

/**
 * 延时 1.5 秒后设置应用的标记
 */
public class SplashThread extends Thread  {

    private BaseApplication application;

    public SplashThread(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(1500);
            BaseApplication.setCanShowToast(application,true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
