package app.novel.login.view;

import app.mvp2.MvpDelegate;

/**
 * Adds no members to MvpDelegate.
 */
public interface UserBaseView<T> extends MvpDelegate<T> {
}
