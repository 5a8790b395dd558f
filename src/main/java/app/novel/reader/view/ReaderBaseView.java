package app.novel.reader.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a reader contract with no members beyond MvpDelegate.
 */
public interface ReaderBaseView<T> extends MvpDelegate<T> {

}
