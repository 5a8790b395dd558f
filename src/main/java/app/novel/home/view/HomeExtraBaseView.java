package app.novel.home.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a home-extra contract with no members beyond MvpDelegate.
 */
public interface HomeExtraBaseView<T> extends MvpDelegate<T> {

}
