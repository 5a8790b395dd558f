package app.novel.login.view;

import app.mvp2.MvpDelegate;

/**
 * Empty MvpDelegate subtype whose type parameter passes through.
 */
public interface UserListBaseView<T> extends MvpDelegate<T> {
}
