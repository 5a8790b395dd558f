/*
 * Red-envelope click in the guide dialog. It reports a red-bag event with action 2 and then
 * fetches the coupon through loadMyData. When login is required and the user is signed out, it
 * opens the login screen instead.
 */
package app.dialog.listener;

import android.view.View;

import app.core2.EventReporter;
import app.core2.UserSession;

import com.pelsavo.novel.customview.dialog.ReadGuideDialog;
import com.pelsavo.novel.ui.login.LoginActivity;

public class ReadGuideRedEnvelopeClick implements View.OnClickListener {

    public final ReadGuideDialog readGuideDialog;

    public ReadGuideRedEnvelopeClick(ReadGuideDialog dialog) {
        this.readGuideDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventReporter.startRedBagEvent(2, "" + readGuideDialog.readRedenvelopesBean.getGive_type(), readGuideDialog.bookid, readGuideDialog.chapter_num);
        // Only is_need_login equal to 1 checks the login state; any other value loads directly.
        if (readGuideDialog.readRedenvelopesBean.getIs_need_login() == 1) {
            if (UserSession.getInstance().isLogin()) {
                readGuideDialog.loadMyData();
            } else {
                LoginActivity.invoke(readGuideDialog.activity, 1);
            }
        } else {
            readGuideDialog.loadMyData();
        }
    }
}
