/*
 * Finishes a logout: clears the session, starts a guest login or guest registration, shows a
 * toast, posts refresh events and dismisses the dialog. The result code is ignored, so every call
 * takes this path.
 */
package app.dialog.listener;

import android.text.TextUtils;
import android.widget.Toast;

import app.core2.ApiRequests;
import app.core2.UserSession;
import app.events.EventMessage;
import app.events.IndexValueHolder;
import app.nav.JumpRouter;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class LogoutConfirmCallback implements ApiRequests.ResultCallback {
    private final LogoutClickListener clickListener;

    public LogoutConfirmCallback(LogoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void call(int result) {
        UserSession.clear();
        // Branches on the uid read after clear(): a non-empty uid posts index 1, logs in as a
        // guest and opens H5 page 10 with showType 2; an empty uid registers a guest with a null
        // callback.
        if(!TextUtils.isEmpty(UserSession.getInstance().getUid())){
            EventBus.getDefault().post(new IndexValueHolder(1));
            ApiRequests.guestLogin();
            HashMap<String, String> map = new HashMap<>();
            map.put("showType", "2");
            JumpRouter.openH5Page(clickListener.dialog.activity, 10, map);
        } else {
            ApiRequests.guestRegister(null);
        }
        Toast.makeText(clickListener.dialog.getContext(), "退出成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new EventMessage("refresh_Layout_Button",""));

        clickListener.dialog.dismiss();
        EventBus.getDefault().post(new EventMessage("check_login",""));
    }
}
