/*
 * Starts the web download chain: it keeps the bridge, URL and name, then requests storage
 * permission on the bridge's activity, which must be a FragmentActivity. Later steps read these
 * fields through their owner links.
 */
package app.web.callback;

import androidx.fragment.app.FragmentActivity;

import app.nav.PermissionUtils;

import com.pelsavo.novel.ui.web.ComWebviewActivity;

public class DownloadRunnable implements Runnable {


    public  final ComWebviewActivity.JsBridge bridge;
    public  final String url;
    public  final String name;

    public DownloadRunnable(ComWebviewActivity.JsBridge jsBridge, String url, String name) {
        bridge=jsBridge;
        this.url=url;
        this.name=name;
    }

    @Override
    public void run() {

        PermissionUtils.requestStoragePermission((FragmentActivity) bridge.activity, new DownloadPermissionCallback(DownloadRunnable.this));

    }
}
