package app.novel.home.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a home-detail contract with no members beyond MvpDelegate.
 */
public interface HomeDetailBaseView<T> extends MvpDelegate<T> {
}
