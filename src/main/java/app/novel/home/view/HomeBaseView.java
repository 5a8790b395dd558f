/*
 * Marks a home contract with no members beyond MvpDelegate.
 */
package app.novel.home.view;

import app.mvp2.MvpDelegate;

public interface HomeBaseView<T> extends MvpDelegate<T> {

}
