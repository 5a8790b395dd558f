/*
 * Declares a view that shows a MarketBean and extends CompletionListener.
 */
package app.novel.welfare.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.user.MarketBean;

public interface MarketView extends CompletionListener {
    void showMarket(MarketBean bean);
}
