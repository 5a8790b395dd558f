/*
 * Glide listener for bitmap requests that hands the result to an ImageLoadCallback. On success
 * with a callback present, it sets the bitmap on the ImageView itself and reports it. On failure
 * it forwards the Glide exception. Returning true tells Glide the event was handled, so Glide
 * leaves the target alone.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载侦听器
 *
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {

    public final ImageLoader.ImageLoadCallback callback;

    public final ImageView imageView;

    public ImageLoadListener(ImageLoader.ImageLoadCallback callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // Without a callback this returns false, and Glide sets the bitmap on the view through its
        // target as usual.
        if (resource != null && callback != null) {
            imageView.setImageBitmap(resource);      // show bitmap
            callback.onLoaded(resource);             // callback bitmap
            return true;
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (callback != null) {
            callback.onFailure(e); // callback error
            return true;
        }
        // Returning false lets Glide pass the failure on to the target as usual.
        return false;
    }
}
