package app.novel.home.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a home-list contract that adds nothing to MvpDelegate.
 */
public interface HomeListBaseView<T> extends MvpDelegate<T> {


}
