/*
 * Downloads an image off the main thread, then shares it to QQ from the main thread.
 * doInBackground loads a bitmap from the stored url through BitmapLoader. onPostExecute closes the
 * loading dialog, saves the bitmap to a local file through ShareUtils and passes that path to
 * Tencent.shareToQQ. ShareUtils.shareImageToQq shows the dialog and then creates and starts this
 * task.
 */
package app.nav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import app.util.dialog.DialogUtil;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public final class QqImageShareTask extends AsyncTask<String, String, Bitmap> {

    public final String url;
    public final Dialog dialog;
    public final Context context;
    public final int type;
    public final Tencent tencent;
    public final IUiListener listener;

    public QqImageShareTask(String url, Dialog dialog, Context context, int type, Tencent tencent, IUiListener listener) {
        this.url = url;
        this.dialog = dialog;
        this.context = context;
        this.type = type;
        this.tencent = tencent;
        this.listener = listener;
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        // Uses the url given to the constructor; arguments passed to execute are not read.
        return BitmapLoader.getInstance().loadBitmap(url);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The loading dialog closes before the share starts, whatever bitmap came back.
        DialogUtil.dismissDialog(dialog);


        final Bundle params = new Bundle();
        // saveShareImage writes to one fixed file name, so each share overwrites the previous
        // image; the path is "" when writing fails.
        params.putString("imageLocalUrl", ShareUtils.saveShareImage(context, bitmap));
        params.putInt("req_type", 5);
        // Type 3 shares plainly, and any other type adds cflag 1 to the same request; context must
        // be an Activity or the cast throws.
        if (type == 3) {
            tencent.shareToQQ((Activity) context, params, listener);
        } else {
            params.putInt("cflag", 1);
            tencent.shareToQQ((Activity) context, params, listener);
        }
    }
}
