/*
 * Marks a read-task contract that adds nothing to MvpDelegate.
 */
package app.novel.reader.view;

import app.mvp2.MvpDelegate;

public interface ReadTaskBaseView<T> extends MvpDelegate<T> {
}
