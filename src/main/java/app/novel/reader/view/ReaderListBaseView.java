package app.novel.reader.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a reader-list contract with no members beyond MvpDelegate.
 */
public interface ReaderListBaseView<T> extends MvpDelegate<T> {
}
