/*
 * When the close-ad dialog opened by ListenBookAdListener is dismissed, collapses the listen
 * screen's top ad with the same call that listener makes directly on platforms other than "my".
 */
package app.book.listeners;

import android.content.DialogInterface;

import com.pelsavo.novel.ui.book.ListenBookActivity;

public class CloseAdDismissListener implements DialogInterface.OnDismissListener {

    public final ListenBookAdListener adListener;

    public CloseAdDismissListener(ListenBookAdListener adListener_) {
        adListener = adListener_;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ListenBookActivity.callCollapseTopAd(adListener.listenActivity);
    }
}
