/*
 * Starts a Glide load of an image URL into a BlurTarget. The target then blurs the image and sets
 * it as a view's background through BlurBackgroundTask. The two bitmap helpers are what
 * BlurBackgroundTask uses to turn the loaded Drawable into a Bitmap before blurring.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 模糊图片加载器
 * */
public class BlurImageLoader {

    // 加载模糊背景
    public static void loadBlurred( Context context ,
                                    View targetView ,
                                    String url ,
                                    int radius) {

        // RoundedCorners(2) rounds the corners by 2 pixels before the image reaches the target.
        RequestOptions requestOptions = new RequestOptions()
                .transform(  new RoundedCorners(2) );

        String newUrl = "" ;
        if (! TextUtils.isEmpty( url ) )
            newUrl = url ;

        if( !newUrl.contains("http:") && !newUrl.contains("https:") )
            newUrl = "http:"+newUrl ; //补全协议头

        //加载blur
        Glide.with(context)
                .load(newUrl)
                .apply( requestOptions )
                .diskCacheStrategy(DiskCacheStrategy.ALL ) //缓存原图和转换后的图
                .skipMemoryCache(false) //使用内存缓存
                .dontAnimate()
                .into( new BlurTarget(radius,targetView ) );
    }


    //绘制bitmap
    public static Bitmap drawToBitmap( Drawable drawable ) {
        // Draws at the intrinsic size, so a drawable reporting -1 or 0 makes createBitmap throw.
        // The bitmap keeps alpha unless the drawable reports itself opaque.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, width, height);
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas( bitmap );
        drawable.draw( canvas );
        return bitmap;
    }

    /**
     * Returns drawToBitmap's result unchanged.
     */
    public static Bitmap toBitmap( Drawable drawable ) {
        Bitmap bm = drawToBitmap( drawable );
        return bm ;
    }

}
