/*
 * Turns a recommend-dialog response into a RecommendDialog, passing params[0] as the page (default
 * ""), and saves the show time under name. A request error, a null response or a null context
 * hands control back through dismissListener. A finishing activity, missing data or a missing
 * config returns without calling it, so the caller's chain stops there.
 */
package app.core2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.ReDialogConfigDataBean;
import com.pelsavo.novel.bean.user.ReDialogDataBean;
import com.pelsavo.novel.customview.dialog.RecommendDialog;
import com.pelsavo.novel.http.HttpCallLinster;

import ad.download.DebugLog;

public class RecommendDialogCallback implements HttpCallLinster {
    public final RecommendDialogManager manager;
    public final DialogInterface.OnDismissListener dismissListener;
    public final Context context;
    public final String[] params;
    public final ReDialogConfigDataBean config;
    public final String name;
    public RecommendDialogCallback(RecommendDialogManager recommendDialogManager,DialogInterface.OnDismissListener dismissListener,Context context,
                                   ReDialogConfigDataBean config, String[] params, String name) {
        this.manager = recommendDialogManager;
        this.dismissListener = dismissListener;
        this.context = context;
        this.config = config;
        this.params = params;
        this.name = name;
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error("显示弹窗=="+msg);
        if(dismissListener!=null){
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if(baseBean==null||context==null){
            if(dismissListener!=null){
                dismissListener.onDismiss(null);
            }
            return;
        }
        // Casts context to Activity, so any other Context type throws ClassCastException here.
        if(((Activity)context).isFinishing()){
            return;
        }

        ReDialogDataBean data = (ReDialogDataBean) baseBean.getData();
        if(data==null||config==null){
            return;
        }

        DebugLog.error("显示弹窗");
        String page = "";
        if(params!=null&&params.length>0){
            page = params[0];
        }
        Dialog dialog = new RecommendDialog(context,data, config, page);
        // The caller's listener runs when this dialog closes, which continues the chain that
        // errors and null input trigger directly.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        //在看阅读计数
        if("in_read".equals(config.getPage())){
            RecommendDialogManager.setReadTimeIndex(manager, RecommendDialogManager.getReadTimeIndex(manager) + 1);
        }
        manager.saveLong(name,System.currentTimeMillis());
    }

    @Override
    public void complete() {

    }
}
