/*
 * Shares an image with the given title to QQ when a web page asks for it. It first requests
 * storage permissions through the activity's shareHandler and logs the returned flag. It then
 * calls ShareUtils with the share type and the activity's mTencent instance.
 */
package app.web.callback;

import android.text.TextUtils;

import app.nav.ShareUtils;
import ad.download.DebugLog;

import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.ui.web.ComWebviewActivity;

import io.reactivex.rxjava3.functions.Consumer;

public class ShareRunnable implements Runnable {

    public final ComWebviewActivity.JsBridge bridge;
    public final String title;
    public final int type;

    public ShareRunnable(ComWebviewActivity.JsBridge jsBridge, String title, int i) {
        this.bridge=jsBridge;
        this.title=title;
        this.type=i;

    }

    @Override
    public void run() {
        bridge.activity.shareHandler.request(ComWebviewActivity.STORAGE_PERMISSIONS).subscribe((Consumer<Boolean>) aBoolean -> {
            String s = aBoolean + "";

            DebugLog.error(s);
            // An empty or null title ends the share before ShareUtils is called.
            if(TextUtils.isEmpty(title))
            {return;}
            BaseMvpActivity activity = bridge.activity;
            ShareUtils.shareImageToQq(type, activity, activity.mTencent, title, new QqLoginListener(ShareRunnable.this));

        });

    }
}
