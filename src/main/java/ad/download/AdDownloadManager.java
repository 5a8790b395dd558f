/*
 * Handles a click on a novel ad by choosing an action from its jump type. Types "1" and "3" only
 * report a click event, "2" opens the jump URL in a browser, and "4" launches the advertised app
 * if it is installed or otherwise downloads its APK. On Wi-Fi the download starts at once; on
 * other networks an Activity context first shows a confirm dialog whose listener calls
 * startDownload. downloadApk hands a DownloadTask to the background executor, and that task calls
 * back into isApkReady, installApk and the static getters here.
 */
package ad.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pelsavo.ad.QqjAdManager;
import com.pelsavo.ad.api.InnerAdContentApi;

import java.io.File;
import java.util.List;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.NetworkMonitor;
import core.runtime.app.executor.BackgroundExecutor;
import app.ui.util.DialogManager;
import app.ui.util.ToastUtil;

/**
 * 小说广告下载管理
 */
public class AdDownloadManager {

    /**
     * Context used for every startActivity, package query and cache directory lookup; the
     * mobile-data dialog in onAdClick appears only when this is an Activity.
     */
    public Context context;
    /**
     * Ad being handled; onAdClick does nothing while it is null, and WifiConfirmListener reads it
     * back through getAdInfo.
     */
    public InnerAdContentApi.SmAdInfoBean adInfo;

    public AdDownloadManager(Context context, InnerAdContentApi.SmAdInfoBean info) {
        this.adInfo = info;
        this.context = context;
    }

    public static Intent createInstallIntent(Context context, String apkPath) {
        File file2 = new File(apkPath);
        // 通过Intent安装APK文件
        Intent Install = new Intent();
        Install.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Install.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file2), "application/vnd.android.package-archive");
        } else {
            Install.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            Install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return Install;
    }

    /**
     * Starts the system installer at once; nothing here catches a failure from startActivity.
     */
    public static void installApk(Context context, String apkPath) {
        context.startActivity(createInstallIntent(context, apkPath));
    }

    /**
     * Case-insensitive linear scan over all installed packages; an empty or null name never counts
     * as installed, so jump type "4" without a package name always goes to the download branch.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pkgName = packages.get(i).packageName;
                if (pkgName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static InnerAdContentApi.SmAdInfoBean getAdInfo(AdDownloadManager manager) {
        return manager.adInfo;
    }

    public static Context getContext(AdDownloadManager manager) {
        return manager.context;
    }

    /**
     * Any exception from the launch-intent lookup or from starting it is caught and shown as a
     * short "launch error" toast instead of propagating.
     */
    public final void launchApp(Context context, String packageName) {
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            Toast.makeText(context, "启动异常", Toast.LENGTH_SHORT).show();
        }
    }

    public void onAdClick() {
        if (adInfo != null) {
            // Types "1" and "3" only report the click; no navigation happens for them here.
            if ("1".equals(adInfo.getJump_type())) {
                reportClick(adInfo);
            } else if ("2".equals(adInfo.getJump_type())) {
                gotoBrossw(adInfo.getJump_url());
            } else if ("3".equals(adInfo.getJump_type())) {
                reportClick(adInfo);
            } else if ("4".equals(adInfo.getJump_type())) {
                // The installed check comes before the network check, so an installed app opens
                // even without Wi-Fi.
                if (isAppInstalled(context, adInfo.packageName)) {
                    launchApp(context, adInfo.packageName);
                } else {
                    // Only the exact string "WiFi" from the network monitor counts as Wi-Fi; any
                    // other value takes the confirm path.
                    if ("WiFi".equals(NetworkMonitor.getInstance().get())) {
                        downloadApk(adInfo);
                    } else {
                        // With a non-Activity context no dialog can be shown, so on mobile data
                        // nothing happens at all.
                        if (context instanceof Activity) {
                            DialogManager.getInstance().showDialog((Activity) context, "温馨提示", "当前为数据网络，开始下载应用？", "确定", "取消", new WifiConfirmListener(this));
                        }
                    }
                }
            }
        }
    }

    /**
     * Static bridge that WifiConfirmListener calls once the user confirms.
     */
    public static void startDownload(AdDownloadManager manager, InnerAdContentApi.SmAdInfoBean info) {
        manager.downloadApk(info);
    }

    //上报点击
    public final void reportClick(InnerAdContentApi.SmAdInfoBean adInfo) {
        // Payload carries jump_type and jump_url; a JSON error is only logged and the event is
        // still sent under novel_callback_ad_click with whatever fields were added.
        JSONObject yj = new JSONObject();
        try {
            yj.put("jump_type", adInfo.jump_type);
            yj.put("jump_url", adInfo.jump_url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QqjAdManager.getInstance().sendEvent("novel_callback_ad_click", yj.toString());
    }

    /**
     * Static bridge that DownloadTask uses to decide whether a cached APK can be installed
     * directly.
     */
    public static boolean isApkReady(AdDownloadManager manager, File file) {
        return manager.isZipValid(file);
    }

    public final void gotoBrossw(String url) {
        // A null or empty URL is ignored; otherwise an implicit VIEW intent lets the system pick a
        // handler.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    public final void downloadApk(InnerAdContentApi.SmAdInfoBean adInfo) {
        // Folder under the app cache dir with a trailing slash, because DownloadTask joins it to
        // the file name by plain concatenation for its registry keys.
        String path = context.getCacheDir().getAbsolutePath() + "/qqjdown/";
        if (TextUtils.isEmpty(adInfo.jump_url)) {
            return;
        }
        // The "start download" toast shows even when the task later finds the file already cached
        // or a download already pending.
        ToastUtil.showShortToast(context, "开始下载");
        BackgroundExecutor.getInstance().execute(new DownloadTask(this, adInfo, path));
    }

    // An existing file counts as ready only if it opens as a zip archive
    public final boolean isZipValid(File file) {
        // Opening a ZipFile reads the archive's central directory, so a truncated download throws
        // and gives false; a missing file also gives false.
        try {
            if (file.exists()) {
                ZipFile zip = new ZipFile(file);
                zip.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
