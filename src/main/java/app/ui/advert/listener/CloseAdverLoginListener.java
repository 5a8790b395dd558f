/*
 * Click handler for the close-ad dialog: it dismisses the dialog, then sends a logged-in user to
 * the H5 page of type 6 and anyone else to the login screen.
 */
package app.ui.advert.listener;

import android.view.View;

import app.core2.UserSession;
import app.nav.JumpRouter;

import com.pelsavo.novel.customview.advertisement.CloseAdverTisementView;
import com.pelsavo.novel.ui.login.LoginActivity;

public class CloseAdverLoginListener implements View.OnClickListener {
    public final CloseAdverTisementView adverView;
    public CloseAdverLoginListener(CloseAdverTisementView v) { this.adverView = v; }
    @Override public void onClick(View view) {
        adverView.buttomDialogView.dismiss();
        // Login state is read from the UserSession singleton at click time, not when the listener
        // is built.
        if (UserSession.getInstance().isLogin()) {
            JumpRouter.openH5Page(adverView.context, 6, null);
        } else {
            LoginActivity.invoke(adverView.context, 1);
        }
    }
}
