package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ShelfAdReawDialog;

/**
 * Close button; only dismisses the dialog.
 */
public class ShelfAdCloseClick implements View.OnClickListener {

    public final ShelfAdReawDialog shelfAdReawDialog;

    public ShelfAdCloseClick(ShelfAdReawDialog dialog) {
        this.shelfAdReawDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        shelfAdReawDialog.dismiss();
    }
}
