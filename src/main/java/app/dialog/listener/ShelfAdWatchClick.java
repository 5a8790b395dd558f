/*
 * Watch-ad click that starts a rewarded video ad at position 16, with request parameters from
 * BaseRequestParams, and then dismisses the dialog.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.novel.customview.dialog.ShelfAdReawDialog;
import com.pelsavo.novel.http.BaseRequestParams;

public class ShelfAdWatchClick implements View.OnClickListener {

    public final ShelfAdReawDialog shelfAdReawDialog;

    public ShelfAdWatchClick(ShelfAdReawDialog dialog) {
        this.shelfAdReawDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 16 is used twice, as the ad position and for ShelfAdCallback's reports; change both
        // together or the reports will name a different position.
        QqjAdSdk.showVideoAd(new QqjAdConf.Builder()
                .setPosition(String.valueOf(16))
                .setAppDataMap(BaseRequestParams.getParams(null))
                .build(), shelfAdReawDialog.activity, new ShelfAdCallback(this, 16));
        shelfAdReawDialog.dismiss();
    }
}
