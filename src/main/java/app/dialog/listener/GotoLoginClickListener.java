/*
 * Button click for GotoLoginDialog: always dismisses first, then opens LoginActivity with argument
 * 1 unless the button label matches the text checked below.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.GotoLoginDialog;
import com.pelsavo.novel.ui.login.LoginActivity;

public class GotoLoginClickListener implements View.OnClickListener {

    private final GotoLoginDialog dialog;

    public GotoLoginClickListener(GotoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // When the label is exactly 好的, the click only dismisses.
        if(dialog.btn.getText().toString().equals("好的")){
            return;
        }
        LoginActivity.invoke(dialog.context, 1);

    }
}
