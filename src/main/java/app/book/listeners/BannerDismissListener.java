/*
 * Runs when the confirmation dialog opened by a banner close is dismissed. It sets the listen
 * screen's ad load state to 2, then hides and empties the banner container if that container
 * exists, the same steps ListenBannerAdListener takes directly on other platforms.
 */
package app.book.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.pelsavo.novel.ui.book.ListenBookActivity;

public class BannerDismissListener implements DialogInterface.OnDismissListener {

    public final ListenBannerAdListener adListener;

    public BannerDismissListener(ListenBannerAdListener adListener_) {
        adListener = adListener_;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ListenBookActivity.setAdLoadState(adListener.listenActivity, 2);
        if (adListener.listenActivity.adLayout != null) {
            adListener.listenActivity.adLayout.setVisibility(View.GONE);
            adListener.listenActivity.adLayout.removeAllViews();
        }
    }
}
