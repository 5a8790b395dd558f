package app.novel.reader.view;

import app.mvp2.CompletionListener;

/**
 * Declares a task view with loading, empty and error states.
 */
public interface ReaderTaskView  extends CompletionListener {
    void showTaskLoading();

    void showTaskEmpty();

    void showTaskError();

}
