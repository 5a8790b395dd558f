package app.novel.reader.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a reader-detail contract that adds nothing to MvpDelegate.
 */
public interface ReaderDetailBaseView<T> extends MvpDelegate<T> {
}
