/*
 * Hands a finished APK file's path to AdDownloadManager.installApk; a null file fails at getPath
 * with a NullPointerException.
 */
package app.download2;

import android.content.Context;

import java.io.File;

import ad.download.AdDownloadManager;

/**
 * 下载完成的安装包交给系统安装器
 */
public class ApkInstaller {

    public static final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    public static void install(Context context, File apk) {
        AdDownloadManager.installApk(context, apk.getPath());
    }
}
