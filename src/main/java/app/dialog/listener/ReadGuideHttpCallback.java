/*
 * HTTP callback for the guide dialog's coupon request. Both outcomes first clear isload, which
 * stops the flip animation chain, and then close the guide dialog. An error shows its message as a
 * toast and notifies myonDismissListener. Success opens a RedEnvelopesShowDialog with the returned
 * coupon and hands that listener over to it.
 */
package app.dialog.listener;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.customview.dialog.ReadGuideDialog;
import com.pelsavo.novel.customview.dialog.RedEnvelopesShowDialog;
import com.pelsavo.novel.http.HttpCallLinster;

public class ReadGuideHttpCallback implements HttpCallLinster {

    public final ReadGuideDialog readGuideDialog;

    public ReadGuideHttpCallback(ReadGuideDialog dialog) {
        this.readGuideDialog = dialog;
    }

    @Override
    public void complete() {

    }

    @Override
    public void errorMsg(String msg) {
        readGuideDialog.isload = false;
        readGuideDialog.dismiss();
        BaseApplication.getInstance().showToast(msg);
        if (readGuideDialog.myonDismissListener != null) {
            readGuideDialog.myonDismissListener.onDismiss(null);
        }
    }

    @Override
    public void success(ComBaseBean obj) {
        readGuideDialog.isload = false;
        readGuideDialog.dismiss();
        // If the result, its data or the activity is null, no dialog is shown and the dismiss
        // listener is called with a null interface.
        if (obj != null && readGuideDialog.activity != null && obj.getData() != null) {
            // getData is cast to GiveCouponBean, so a payload of any other type throws
            // ClassCastException here.
            RedEnvelopesShowDialog dialog = new RedEnvelopesShowDialog(readGuideDialog.activity, (GiveCouponBean) obj.getData(), 1, readGuideDialog.redevPostConfig);
            dialog.show();
            if (readGuideDialog.myonDismissListener != null) {
                // The listener is not called directly on this path; it runs when the new coupon
                // dialog is dismissed.
                dialog.setOnDismissListener(readGuideDialog.myonDismissListener);
            }
        } else if (readGuideDialog.myonDismissListener != null) {
            readGuideDialog.myonDismissListener.onDismiss(null);
        }
    }
}
