/*
 * Dismisses the close-ad dialog, then asks the reading screen to play a video ad.
 */
package app.ui.advert.listener;

import android.view.View;

import com.pelsavo.novel.customview.advertisement.CloseAdverTisementView;
import com.pelsavo.novel.ui.book.ReadActivity;

public class CloseAdverReadListener implements View.OnClickListener {
    public final CloseAdverTisementView adverView;
    public CloseAdverReadListener(CloseAdverTisementView v) { this.adverView = v; }
    @Override public void onClick(View v) {
        // The dialog's context is cast to ReadActivity, so this listener only works in a dialog
        // shown from that screen.
        adverView.buttomDialogView.dismiss();
        ((ReadActivity) adverView.context).showVideoAdForNoAd();
    }
}
