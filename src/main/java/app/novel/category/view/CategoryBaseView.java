/*
 * Marks a category contract that adds no members to MvpDelegate.
 */
package app.novel.category.view;

import app.mvp2.MvpDelegate;

public interface CategoryBaseView<T> extends MvpDelegate<T> {
}
