package app.novel.welfare.view;

import app.mvp2.MvpDelegate;

/**
 * Empty extension of MvpDelegate.
 */
public interface MarketListBaseView<T> extends MvpDelegate<T> {

}
