package app.novel.welfare.view;

import app.mvp2.MvpDelegate;

/**
 * No members of its own; a typed MvpDelegate alias.
 */
public interface MarketBaseView<T> extends MvpDelegate<T> {
}
