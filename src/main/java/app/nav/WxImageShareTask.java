/*
 * Loads an image off the main thread and then sends it to WeChat as an image message.
 * doInBackground fetches a bitmap from the stored url through BitmapLoader. onPostExecute closes
 * the loading dialog, wraps the bitmap in WXImageObject and WXMediaMessage, and sends the request
 * through the IWXAPI. ShareUtils.shareImageToWeChat shows the dialog and starts this task.
 */
package app.nav;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.util.dialog.DialogUtil;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxImageShareTask extends AsyncTask<String, String, Bitmap> {

    public final String url;
    public final Dialog dialog;
    public final int type;
    public final IWXAPI wxApi;

    public WxImageShareTask(String url, Dialog dialog, int type, IWXAPI wxApi) {
        this.url = url;
        this.dialog = dialog;
        this.type = type;
        this.wxApi = wxApi;
    }
    @Override
    public Bitmap doInBackground(String... strings) {
        // Uses the constructor's url; execute receives no arguments, and they are not read.
        return BitmapLoader.getInstance().loadBitmap(url);
    }
    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The dialog is dismissed before the request is built and sent.
        DialogUtil.dismissDialog(dialog);
        //使用WXImageObject对象来初始化图片消息对象
        WXImageObject imageObject = new WXImageObject(bitmap);
        //构造一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        //设置msg成员变量
        msg.mediaObject = imageObject;
        //构造req请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based id prefixed with "img", built by buildTransaction.
        req.transaction = ShareUtils.buildTransaction("img");
        req.message = msg;
        // Type 2 posts to the timeline; any other value sends to a chat session, matching
        // shareWebpageToWeChat.
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

}
