/*
 * Click handler for the coupon result dialog. It dismisses the dialog, reports a red-bag event
 * with action 3 and then acts on the coupon's good_type. Type 2 opens H5 page 6 or the login
 * screen, depending on login state. Type 3 posts a ChapterInfo code 14 event carrying the dialog's
 * redBgId and mType.
 */
package app.dialog.listener;

import android.view.View;

import app.bean.download.ChapterInfo;
import app.core2.EventReporter;
import app.core2.UserSession;
import app.nav.JumpRouter;

import com.pelsavo.novel.customview.dialog.RedEnvelopesShowDialog;
import com.pelsavo.novel.ui.login.LoginActivity;
import org.greenrobot.eventbus.EventBus;

public class RedEnvelopesShowClick implements View.OnClickListener {

    public final RedEnvelopesShowDialog redEnvelopesShowDialog;

    public RedEnvelopesShowClick(RedEnvelopesShowDialog dialog) {
        this.redEnvelopesShowDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        redEnvelopesShowDialog.dismiss();
        // The event is reported for every good_type, after the dismiss and before any branching.
        EventReporter.startRedBagEvent(3, "" + redEnvelopesShowDialog.giveCouponBean1.getGood_type(), redEnvelopesShowDialog.bookid, redEnvelopesShowDialog.chapter_num);
        if (redEnvelopesShowDialog.giveCouponBean1.getGood_type() == 1) {
        } else {
            if (redEnvelopesShowDialog.giveCouponBean1.getGood_type() == 2) {
                if (UserSession.getInstance().isLogin()) {
                    JumpRouter.openH5Page(redEnvelopesShowDialog.activity, 6, null);
                } else {
                    LoginActivity.invoke(redEnvelopesShowDialog.activity, 1);
                }
            } else if (redEnvelopesShowDialog.giveCouponBean1.getGood_type() == 3) {
                //换肤
                EventBus.getDefault().post(new ChapterInfo(14, redEnvelopesShowDialog.redBgId, redEnvelopesShowDialog.mType));
            } else {
                //其他
                int type=redEnvelopesShowDialog.giveCouponBean1.getGood_type();
            }
        }
    }
}
