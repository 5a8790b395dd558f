/*
 * Click handler that closes OneceLookBookView's bottom dialog when one has been set; with a null
 * buttomDialogView the click does nothing.
 */
package app.home.listeners;

import android.view.View;

import com.pelsavo.novel.customview.home.OneceLookBookView;

public class LookBookDismissListener implements View.OnClickListener {
    public final OneceLookBookView oneceLookBookView;

    public LookBookDismissListener(OneceLookBookView oneceLookBookView) {
        this.oneceLookBookView = oneceLookBookView;
    }

    @Override
    public void onClick(View view) {
        if (oneceLookBookView.buttomDialogView != null) {
            oneceLookBookView.buttomDialogView.dismiss();
        }
    }
}
