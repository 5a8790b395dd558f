/*
 * Receives the image Glide loaded for ShareUtils.shareImageToWeibo and shares it to Weibo as an
 * image-only message through the handler passed in. Only the success callback is overridden, so a
 * failed load shares nothing.
 */
package app.nav;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;

public final class WeiboImageTarget extends SimpleTarget<Drawable> {
    public final WbShareHandler shareHandler;

    public WeiboImageTarget(WbShareHandler shareHandler) {
        this.shareHandler = shareHandler;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        shareHandler.setProgressColor(0xff33b5e5);

        ImageObject imageObject = new ImageObject();
        // drawableToBitmap needs the loaded drawable to report a positive intrinsic size.
        imageObject.setImageObject(ShareUtils.drawableToBitmap(resource));
        // Unlike shareTextToWeibo, the image object is attached here and no text object is set.
        weiboMessage.imageObject = imageObject;
        shareHandler.shareMessage(weiboMessage, false);

    }
}
