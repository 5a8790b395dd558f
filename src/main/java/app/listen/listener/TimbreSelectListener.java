/*
 * Handles a timbre pick from the bottom dialog. A free item, or a VIP item picked by a member,
 * closes the dialog and reports the position with code 3. For a non-member picking a VIP item, it
 * shows TimbreVipBgDialog instead. That dialog's callback opens an H5 page when the user is logged
 * in and the login screen otherwise. Nothing happens when the view has no callback.
 */
package app.listen.listener;

import app.callbacks.IndexCallback;
import app.callbacks.SelectionCallback;

import app.core2.UserSession;

import app.nav.JumpRouter;

import com.pelsavo.novel.customview.book.listen.TimBreView;
import com.pelsavo.novel.customview.dialog.TimbreVipBgDialog;
import com.pelsavo.novel.ui.login.LoginActivity;

public class TimbreSelectListener implements SelectionCallback {
    private final TimBreView timBreView;

    public TimbreSelectListener(TimBreView view) {
        this.timBreView = view;
    }

    @Override
    public void call(int type, int selectposition, String v) {
        if (timBreView.callBack != null) {
            if (timBreView.selectItemBeans.get(selectposition).getIs_vip() == 1) {
                if (UserSession.isMember()) {
                    timBreView.buttomDialogView.dismiss();
                    timBreView.callBack.call(3, selectposition, v);
                } else {
                    // The dialog is shown first, and setTxt then fills in the item name, message
                    // and title.
                    TimbreVipBgDialog timbreVipBgDialog = new TimbreVipBgDialog(timBreView.context);
                    timbreVipBgDialog.show();
                    timbreVipBgDialog.setTxt(timBreView.selectItemBeans.get(selectposition).getName(), "「" + timBreView.selectItemBeans.get(selectposition).getName() + "」属VIP音效， 登录并开通即可", "VIP专属音效");
                    timbreVipBgDialog.setCallBack(new IndexCallback() {
                        @Override
                        public void call(int type) {
                            if (UserSession.getInstance().isLogin()) {
                                JumpRouter.openH5Page(timBreView.context, 6, null);
                            } else {
                                LoginActivity.invoke(timBreView.context, 1);
                            }
                        }
                    });
                    // Puts the adapter's highlight back to the view's own selectposition, undoing
                    // the VIP pick that was not applied.
                    timBreView.adapter.setSelectPosition(timBreView.selectposition);
                }
            } else {
                timBreView.buttomDialogView.dismiss();
                timBreView.callBack.call(3, selectposition, v);
            }
        }
    }
}
