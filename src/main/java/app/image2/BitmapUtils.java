/*
 * Produces Bitmaps from a resource id, a tinted vector drawable, any Drawable, or a View.
 * tintVectorToBitmap tints a VectorDrawableCompat and passes it to drawableToBitmap, which draws a
 * drawable at its intrinsic size onto a new Bitmap.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class BitmapUtils {

    // 加载本地图片
    public static Bitmap loadResourceBitmap(Context context, int resourceId) {
        // RGB_565 uses 2 bytes per pixel and has no alpha channel, so transparent areas of the
        // resource come out opaque.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        return BitmapFactory.decodeResource(context.getResources(), resourceId, opt);
    }

    //转换矢量图
    public static Bitmap tintVectorToBitmap(Context context,int iconColor ,int  drawableRes){
        Bitmap bitmap=null;
        try {
            // Any exception, including a null result from create for a resource that is not a
            // vector, makes the method return null instead of throwing.
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), drawableRes, context.getTheme());
            // mutate() gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            vectorDrawableCompat.mutate().setTint(iconColor);
            bitmap = drawableToBitmap(vectorDrawableCompat.mutate().getCurrent());
        } catch ( Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap ;
    }


    //DRawable转换Bitmap
    public static final Bitmap drawableToBitmap(Drawable d){
        //获取drawable 的宽高
        int width = d.mutate().getIntrinsicWidth();
        // The intrinsic width and height must be positive, since createBitmap throws for 0 or -1,
        // the size reported by drawables that have no natural size.
        int height = d.mutate().getIntrinsicHeight();
        //获取drawable 的颜色格式
        Bitmap.Config config = d.mutate().getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565 ;
        //创建bitmap
        Bitmap bitmap = Bitmap.createBitmap( width, height, config ) ;
        //创建bitmap 画布
        Canvas canvas = new Canvas( bitmap ) ;

        // Bounds match the bitmap size, so the drawing fills it exactly. The config chosen above
        // keeps alpha unless the drawable reports itself opaque.
        d.mutate().setBounds( 0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight() );
        d.mutate().draw(canvas);
        return bitmap ;
    }

    //采集图片
    public static Bitmap viewToBitmap(View viewObj,
                                      int heightPixels, int widthPixels) {
        //创建bitmap
        Bitmap bitmap = Bitmap.createBitmap(widthPixels,
                heightPixels, Bitmap.Config.RGB_565);
        //创建视图画布
        Canvas canvas = new Canvas(bitmap);
        //采集
        viewObj.draw(canvas);
        // The bitmap is sized by the arguments, not by the view, and uses RGB_565, so transparent
        // parts of the view come out opaque. Height comes before width in the parameters.
        return bitmap;
    }




}
