package app.novel.shelf.view;

import app.mvp2.MvpDelegate;

/**
 * The shelf presenter's requests: shelf list, recommended list page, read tasks.
 */
public interface ShelfBaseView<T> extends MvpDelegate<T> {
    void loadShelf();

    void loadJingxuan(int pos);

    void getReadTask();
}
