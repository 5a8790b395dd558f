package app.novel.shelf.view;

import app.mvp2.MvpDelegate;

/**
 * Declares nothing beyond MvpDelegate.
 */
public interface ShelfBaseView<T> extends MvpDelegate<T> {
}
