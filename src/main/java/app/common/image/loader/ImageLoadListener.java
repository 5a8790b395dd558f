/*
 * Both results carry the image id so callers can match them to requests.
 */
package app.common.image.loader;

import android.graphics.Bitmap;

/**
 * 按图片 id 加载图片的结果
 */
public interface ImageLoadListener {
    void onSuccessLoad(Bitmap bitmap, String imageId);

    void onFailedLoad(String message, String imageId);
}
