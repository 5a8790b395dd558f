/*
 * Shows the update title and description from UpdataBean, and the close icon dismisses the dialog.
 * Any other click hides the button, shows a progress bar reset to zero, posts a download
 * notification and starts an xUtils GET that saves the package into the app cache directory. The
 * request's results go to DownloadCallback, which is given this dialog wrapped in
 * UpdataAppProgressCallback, together with the download URL.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialog.listener.UpdataAppProgressCallback;
import app.download2.DownloadCallback;
import app.download2.DownloadNotifier;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.user.UpdataBean;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 版本更新：点击更新后下载安装包并显示进度，下载完成交给系统安装
 */
public class UpdataAppDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public UpdataBean bean;
    public ProgressBar progressBar;
    public TextView protv;
    public TextView btnTv;

    public UpdataAppDialog(Context context, UpdataBean bean) {
        super(context, R.style.Mydialog);
        this.context = context;
        this.bean = bean;
        setContentView(R.layout.updata_app_dialog_layout);
        ((TextView) findViewById(R.id.updata_title_tv)).setText(bean.getDialog_title());
        ((TextView) findViewById(R.id.updata_des_tv)).setText(bean.getDialog_desc());
        progressBar = findViewById(R.id.updata_progressbar);
        protv = findViewById(R.id.updata_progress_tv);
        btnTv = findViewById(R.id.updata_btn_tv);
        btnTv.setOnClickListener(this);
        findViewById(R.id.updata_close_iv).setOnClickListener(this);
        // The bar stays hidden until a download starts, and the button is the only visible
        // control.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon and the button have this listener, so any click other than the close
        // icon starts a download.
        if (v.getId() == R.id.updata_close_iv) {
            dismiss();
            return;
        }
        btnTv.setVisibility(View.GONE);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        protv.setText("已下载 0%");
        DownloadNotifier.get().showNotification(bean.getDialog_title());
        RequestParams params = new RequestParams(bean.getDownload_url());
        params.setAutoRename(false);
        // The name carries the version, e.g. version 12 saves to update_12.apk in the cache
        // directory.
        params.setSaveFilePath(new File(context.getCacheDir(), "update_" + bean.getVersion() + ".apk").getPath());
        x.http().get(params, new DownloadCallback(context, new UpdataAppProgressCallback(this), bean.getDownload_url()));
    }
}
