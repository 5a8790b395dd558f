/*
 * Claim click on the red envelope dialog. For a signed-in user, it posts an EventMessage
 * "giveCoupon" with true on the default EventBus. A signed-out user gets a stored "giveCoupontag"
 * marker of "give", a toast and the login screen. The dialog is not dismissed on either path.
 */
package app.dialog.listener;

import android.view.View;

import app.events.EventMessage;
import app.core2.SystemInfoStore;
import app.core2.UserSession;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.customview.dialog.RedEnvelopesDialog;
import com.pelsavo.novel.ui.login.LoginActivity;
import org.greenrobot.eventbus.EventBus;

public class RedEnvelopesGiveClick implements View.OnClickListener {

    public final RedEnvelopesDialog redEnvelopesDialog;

    public RedEnvelopesGiveClick(RedEnvelopesDialog dialog) {
        this.redEnvelopesDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.getInstance().isLogin()) {
            //发放优惠券
            EventBus.getDefault().post(new EventMessage("giveCoupon", true));
        } else {
            SystemInfoStore.getInstance().putString("giveCoupontag", "give");
            BaseApplication.getInstance().showToast("登录后即可领取");
            LoginActivity.invoke(redEnvelopesDialog.getContext(), 1);
        }
    }
}
