/*
 * Gives access to a host's presenter; PresenterDelegate implements it.
 */
package app.mvp;

import app.mvp2.CompletionListener;
import app.mvp2.MvpDelegate;

/**
 * presenter 代理的标记接口
 */
public interface PresenterHost<V extends CompletionListener, P extends MvpDelegate<V>> {
    P getPresenter();
}
