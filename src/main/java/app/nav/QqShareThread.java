/*
 * Sends a prepared QQ share request from a separate thread. Type 3 goes to shareToQQ and any other
 * type goes to shareToQzone, with the same params and listener; ShareUtils.shareToQq builds the
 * params and starts this thread.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public final class QqShareThread extends Thread {
    public final Context context;
    public final Bundle params;
    public final int type;
    public final Tencent tencent;
    public final IUiListener listener;
    public QqShareThread(Tencent tencent, int type, Context context, Bundle params, IUiListener listener) {
        this.tencent = tencent;
        this.type = type;
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
        // A null Tencent instance makes the thread end without sharing or notifying the listener.
        if (tencent!=null){
            if (type == 3) {
                // context must be an Activity; any other Context makes the cast throw on this
                // thread.
                tencent.shareToQQ((Activity) context, params, listener);
            } else {
                tencent.shareToQzone((Activity) context, params, listener);
            }
        }
    }
}
