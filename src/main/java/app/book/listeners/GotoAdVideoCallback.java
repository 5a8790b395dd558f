/*
 * Callback from the go-to-ad dialog that builds an ad config and shows a video ad on the book
 * details screen.
 */
package app.book.listeners;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.novel.customview.dialog.GotoAdVideoDialog;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class GotoAdVideoCallback implements GotoAdVideoDialog.GotoAdCallBack {
    final BookDetailsActivity bookDetailsActivity;

    public GotoAdVideoCallback(BookDetailsActivity bookDetailsActivity) {
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public void call(int state) {
        // Position 5 is used both as the ad position and as the type handed to VideoAdCallback,
        // whose reward branch runs only for type 5; the state argument is not used.
        QqjAdConf build = new QqjAdConf.Builder().setPosition(String.valueOf(5)).setAppDataMap(BaseRequestParams.getParams(null)).build();
        QqjAdSdk.showVideoAd(build, bookDetailsActivity, new VideoAdCallback(this, 5));
    }
}
