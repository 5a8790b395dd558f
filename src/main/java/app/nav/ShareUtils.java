/*
 * Shares links, text and images to WeChat, QQ, Qzone and Weibo, and checks whether those apps or
 * Alipay are installed. Each public share method first checks that the target app is present,
 * showing a toast and returning if not; the image methods also reject an empty image URL. The
 * method then either builds the SDK request directly or hands off to QqShareThread,
 * QqImageShareTask, WxImageShareTask or a Glide WeiboImageTarget that loads the image and sends it
 * later. QQ gets images as local file paths, which getQqIconPath and saveBitmapToFile write as
 * JPEGs.
 */
package app.nav;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import app.util.dialog.DialogUtil;

import com.adnovel.jisu.R;
import com.bumptech.glide.Glide;
import com.privalix.baseapplib.BaseApplication;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ShareUtils {
    /**
     * Any package info returned counts as installed, and a NameNotFoundException counts as absent;
     * flag 0 asks for no extra details.
     */
    public static boolean isPackageInstalled(Context mContext, String pageName) {
        PackageManager pckManager = mContext.getPackageManager();

        PackageInfo pckInfo = null;
        try {
            pckInfo = pckManager.getPackageInfo(pageName, 0);
            if (pckInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public static boolean isAlipayInstalled(Context context) {
        // Checks whether any activity can open an alipays scheme URI rather than looking up a
        // package name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 检查是否安装QQ或者QQ轻聊版
     *
     * @return true为已安装QQ或QQ轻聊版
     */
    public static boolean isQqInstalled(Context context) {
        boolean hasInstalled = false;
        // Scans the installed packages and stops at the first of the two QQ package names,
        // compared ignoring case.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.qqlite") || packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                    hasInstalled = true;
                    break;
                }
            }
        }

        return hasInstalled;
    }

    public static String getQqIconPath(Context mContext) {
        // Uses a fixed folder on external storage when it is mounted, otherwise an aidu/pic folder
        // under the app's private files directory.
        String folderPath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? "/sdcard/aidu/" : mContext.getApplicationContext().getFilesDir().getAbsolutePath() + "/aidu/pic/";
        File file = new File(folderPath + "qqicom.jpg");
        // A previously saved icon is reused, so the resource is decoded and written only when the
        // file is missing.
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icom);
        // The icon resource must be a BitmapDrawable or this cast throws.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        //保存图片
        File f;
        try {
            f = new File(folderPath + "qqicom.jpg");
            if (!f.exists()) {
                // mkdirs creates the folder on first use, and createNewFile then makes the empty
                // file the stream writes into.
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
            FileOutputStream fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on a write failure, and shareToQq then puts that null into the imageUrl
            // parameter.
            return null;
        }
        return f.getAbsolutePath();
    }

    /**
     * Thin wrapper over saveBitmapToFile, used by QqImageShareTask.
     */
    public static String saveShareImage(Context mContext, Bitmap bitmap) {
        return saveBitmapToFile(mContext, bitmap);
    }
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable must report a positive intrinsic size, since createBitmap rejects zero or
        // negative dimensions.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opaque drawables get the smaller RGB_565 format; any transparency keeps ARGB_8888 so
        // alpha is not lost.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // A drawable with empty bounds draws nothing, so the bounds are set to cover the whole
        // bitmap before drawing.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Type 2 sends to the WeChat timeline; any other value sends to a chat session.
     */
    public static void shareWebpageToWeChat(IWXAPI wxApi, Context context, String webpageUrl, String title, String content, int type) {
        if (!isWeChatInstalled(context, wxApi)) {
            BaseApplication.getInstance().showToast("请检查是否安装微信客户端");
            return;
        }
        //初始化一个WXWebpageObject对象，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icom);
        // The app icon is scaled to a 100 by 100 thumbnail before the original is recycled; the
        // scaled copy is recycled inside bitmapToPngBytes after compression.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
        thumb.recycle();
        msg.thumbData = bitmapToPngBytes(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");  //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

 /**
  * Uses the SDK check first and falls back to scanning installed packages for the WeChat package
  * name; either source reporting it is enough.
  */
 public static boolean isWeChatInstalled(Context context, IWXAPI mIWXAPI) {
        boolean isInstall = false;
        if (mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppInstalled()) {
            isInstall = true;
        } else {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    String packageName = packages.get(i).packageName;
                    if (packageName.equals("com.tencent.mm")) {
                        isInstall = true;
                        break;
                    }
                }
            }
        }

        return isInstall;
    }

    public static String buildTransaction(final String type) {
        // A null type gives only the millisecond count as text; otherwise type is the prefix, as
        // "img1234" for type "img" at millisecond 1234.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static byte[] bitmapToPngBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 does not change the output; compression must come before
        // recycle because a recycled bitmap cannot be compressed.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are complete before close, which has no effect on a ByteArrayOutputStream.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Writes to the same qqicom1.jpg each time, so a new share replaces the previous file; returns
     * "" when any IO step fails.
     */
    public static String saveBitmapToFile(Context mContext, Bitmap bitmap) {
        String folderPath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? "/sdcard/aidu/" : mContext.getApplicationContext().getFilesDir().getAbsolutePath() + "/aidu/pic/";

        //保存图片
        File f;
        try {
            f = new File(folderPath + "qqicom1.jpg");
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }

            // FileOutputStream truncates an existing file, so no bytes from a larger earlier image
            // are left behind.
            FileOutputStream fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return f.getAbsolutePath();
    }

    /**
     * 分享到QQ
     */
    public static void shareToQq(int type, Context mContext, Tencent tencent, String url, String title, String content, IUiListener listener) {
        if (!isQqInstalled(mContext)) {
            BaseApplication.getInstance().showToast("请检查是否安装QQ客户端");
            return;
        }
        // The request carries req_type 1 with title, summary, target URL and the local icon path;
        // the thread sends it to QQ for type 3 and to Qzone otherwise.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        params.putString("imageUrl", getQqIconPath(mContext));
        new QqShareThread(tencent, type, mContext, params, listener).start();
    }

    /**
     * 分享到微博
     */
    public static void shareTextToWeibo(Context mContext, String title, String content, WbShareHandler shareHandler, String url) {
        // Weibo presence is checked by package name through isPackageInstalled.
        if (!isPackageInstalled(mContext, "com.sina.weibo")) {
            BaseApplication.getInstance().showToast("请检查是否安装新浪微博客户端");
            return;
        }
        //创建多媒体（网页）消息对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        shareHandler.setProgressColor(0xff33b5e5);

        // 初始化微博的分享消息
        TextObject textObject = new TextObject();
        textObject.text = content;
        textObject.title = title;
        textObject.actionUrl = url;
        weiboMessage.textObject = textObject;
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icom);
        // 图片对象未附加到消息中
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 分享图片到QQ
     */
    public static void shareImageToQq(int type, Context mContext, Tencent tencent, String imgUrl, IUiListener listener) {
        if (!isQqInstalled(mContext)) {
            BaseApplication.getInstance().showToast("请检查是否安装QQ客户端");
            return;
        }
        // An empty or null image URL is rejected before the loading dialog appears, so no dialog
        // is left open.
        if (TextUtils.isEmpty(imgUrl)) {
            BaseApplication.getInstance().showToast("获取图片地址失败");
            return;
        }
        // The dialog is handed to the task, which dismisses it in onPostExecute once loading ends.
        Dialog dialog = DialogUtil.showLoadingDialog(mContext, "加载中...");
        new QqImageShareTask(imgUrl, dialog, mContext, type, tencent, listener).execute();
    }

    /**
     * 分享图片到微信
     */
    public static void shareImageToWeChat(IWXAPI wxApi, Context mContext, String imgUrl, int type) {
        if (!isWeChatInstalled(mContext, wxApi)) {
            BaseApplication.getInstance().showToast("请检查是否安装微信客户端");
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            BaseApplication.getInstance().showToast("获取图片地址失败");
            return;
        }
        Dialog dialog = DialogUtil.showLoadingDialog(mContext, "加载中...");
        // Same flow as QQ, but WxImageShareTask sends the bitmap itself to WeChat, with type 2
        // meaning timeline.
        new WxImageShareTask(imgUrl, dialog, type, wxApi).execute();
    }


    /**
     * Shows no loading dialog; Glide loads the image and WeiboImageTarget sends it once it is
     * ready.
     */
    public static void shareImageToWeibo(Context mContext, String imgUrl, WbShareHandler shareHandler) {
        if (!isPackageInstalled(mContext, "com.sina.weibo")) {
            BaseApplication.getInstance().showToast("请检查是否安装新浪微博客户端");
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            BaseApplication.getInstance().showToast("获取图片地址失败");
            return;
        }
        // The target holds only the share handler, so the share happens inside Glide's success
        // callback.
        Glide.with(mContext).load(imgUrl).into(new WeiboImageTarget(shareHandler));

    }


}
