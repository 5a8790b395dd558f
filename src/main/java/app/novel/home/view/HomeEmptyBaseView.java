package app.novel.home.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a home-empty contract that adds nothing to MvpDelegate.
 */
public interface HomeEmptyBaseView<T> extends MvpDelegate<T> {
}
