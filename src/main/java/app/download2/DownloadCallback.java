/*
 * Receives xUtils download events for one URL and mirrors progress into the shared
 * DownloadNotifier. It reports each event to the ChangeCallback as (state, percent, url), where 1
 * means progress or success and 2 means failure. A finished file goes to ApkInstaller. Both error
 * and success remove the notification.
 */
package app.download2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.ChangeCallback;
import ad.download.DebugLog;

import com.privalix.baseapplib.BaseApplication;

import java.io.File;

import org.xutils.common.Callback;

public final class DownloadCallback implements Callback.ProgressCallback<File> {

    public final Context context;
    public final ChangeCallback listener;
    public final String url;

    public DownloadCallback(Context context, ChangeCallback listener,String url) {
        this.context = context;
        this.listener = listener;
        this.url=url;
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        DebugLog.error(throwable.toString());
        // Failure is reported with percent 100 before any permission handling.
        listener.call(2, 100,url);
        if (throwable.toString().contains("java.io.FileNotFoundException")) {
            // A FileNotFoundException is treated as missing storage access. The permission request
            // casts context to Activity, so a non-Activity context throws ClassCastException here.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, ApkInstaller.permissions, 1);
            }
            BaseApplication.getInstance().showToast("下载失败，请检查读写权限和系统设置权限是否打开");
        }
        DownloadNotifier.get().cancelAll();
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean b) {
        // Skips reports where current exceeds total, including an unknown total of -1. For
        // example, 512 of 2048 bytes gives 0.25*100 = 25, and 0 of 0 gives NaN, which casts to 0.
        if (current <= total) {
            int percent = (int) ((float) current / total * 100);
            DownloadNotifier.get().updateProgress(percent);
            listener.call(1, percent,url);
        }
    }

    @Override
    public void onSuccess(File file) {
        ApkInstaller.install(context, file);
        // Success reports 100 only after the file has been handed to ApkInstaller.
        listener.call(1, 100,url);
        DownloadNotifier.get().cancelAll();
    }

    @Override
    public void onFinished() {

    }
}
