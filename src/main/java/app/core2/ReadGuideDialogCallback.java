package app.core2;

import android.content.Context;
import android.content.DialogInterface;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.ReadRedenvelopesBean;
import com.pelsavo.novel.bean.book.RedevPostConfig;
import com.pelsavo.novel.bean.user.ReDialogConfigDataBean;
import com.pelsavo.novel.customview.dialog.ReadGuideDialog;
import com.pelsavo.novel.http.HttpCallLinster;

/**
 * Shows a ReadGuideDialog for a red-envelope response. params[0] is the book ID and params[1] the
 * read minutes, each defaulting to "1". A request error, a failure before the dialog shows, or the
 * dialog's dismissal calls dismissListener.
 */
public class ReadGuideDialogCallback implements HttpCallLinster {
    public final RecommendDialogManager manager;
    public final DialogInterface.OnDismissListener dismissListener;
    public final Context context;
    public final String[] params;
    public final ReDialogConfigDataBean config;
    public final String name;

    public ReadGuideDialogCallback(RecommendDialogManager recommendDialogManager,DialogInterface.OnDismissListener dismissListener, Context context,
                                   String[] params,ReDialogConfigDataBean config,String name) {
        this.manager = recommendDialogManager;
        this.dismissListener = dismissListener;
        this.context = context;
        this.params = params;
        this.config = config;
        this.name = name;
    }

    @Override
    public void errorMsg(String msg) {
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public void success(ComBaseBean baseBean) {
        boolean shown = false;
        try {
            // Null data or context returns without any dismiss callback. A null baseBean throws
            // here and is caught below.
            if (baseBean.getData() == null || context == null) {
                return;
            }

            String bookId = "1";
            if (params != null && params.length > 0) {
                bookId = params[0];
            }

            String readMinute = "1";
            if (params != null && params.length > 1) {
                readMinute = params[1];
            }

            ReadRedenvelopesBean bean = (ReadRedenvelopesBean) baseBean.getData();
            RedevPostConfig mRedevPostConfig = new RedevPostConfig(bookId, readMinute, "2", config.getRedbag_id() + "");
            ReadGuideDialog readGuideDialog = new ReadGuideDialog(context, bean, mRedevPostConfig);
            readGuideDialog.setMyDimmssLinster(dismissListener);
            readGuideDialog.show();
            shown = true;
            // The show time is saved under name before the "in_read" index is raised. Any
            // exception in this method is printed; one before the dialog shows calls dismissListener.
            manager.saveLong(name, System.currentTimeMillis());
            if ("in_read".equals(config.getPage())) {
                RecommendDialogManager.setReadTimeIndex(manager, RecommendDialogManager.getReadTimeIndex(manager) + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!shown && dismissListener != null) {
                dismissListener.onDismiss(null);
            }
        }
    }

    @Override
    public void complete() {
    }
}
