package app.novel.welfare.view;

import app.mvp2.MvpDelegate;

/**
 * Settings: fetch the app-store link.
 */
public interface MarketBaseView<T> extends MvpDelegate<T> {
    void getAppStore();
}
