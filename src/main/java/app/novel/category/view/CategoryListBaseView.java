package app.novel.category.view;

import app.mvp2.MvpDelegate;

/**
 * Marks a category-list contract that adds nothing beyond MvpDelegate.
 */
public interface CategoryListBaseView<T> extends MvpDelegate<T> {

}
