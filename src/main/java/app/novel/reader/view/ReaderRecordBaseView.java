package app.novel.reader.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a reader-record contract that adds nothing to MvpDelegate.
 */
public interface ReaderRecordBaseView<T> extends MvpDelegate<T> {
}
