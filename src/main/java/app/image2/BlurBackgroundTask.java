/*
 * Blurs a loaded drawable off the main thread and sets the result as the background of the
 * BlurTarget's view. doInBackground converts the drawable with BlurImageLoader.toBitmap and blurs
 * it with StackBlur.blurDownscaled at the target's radius. onPostExecute, which AsyncTask runs on
 * the main thread, wraps the result in a BitmapDrawable and applies it.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import app.util.image.StackBlur;

//后台模糊处理并设置为背景
public class BlurBackgroundTask extends AsyncTask<String,String,Bitmap> {
    public final BlurTarget blurTarget ;
    public final Drawable drawable;
    public BlurBackgroundTask( BlurTarget blurTarget, Drawable drawable) {
        this.blurTarget = blurTarget ;
        this.drawable = drawable ;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // Built without Resources, so no screen density is applied to the blurred bitmap.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap) ;
        blurTarget.targetView.setBackground( bitmapDrawable );
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        Bitmap bm = BlurImageLoader.toBitmap( drawable );
        Bitmap bitmap = StackBlur.blurDownscaled(bm, blurTarget.blurRadius );
        return bitmap ;
    }
}
