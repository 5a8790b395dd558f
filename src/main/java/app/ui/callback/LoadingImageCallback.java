/*
 * Image-load listener that applies a loaded bitmap to a LoadingActivity; failed loads do nothing.
 */
package app.ui.callback;

import android.graphics.Bitmap;

import app.common.image.loader.ImageLoadListener;

import com.mintegral.msdk.out.LoadingActivity;

public class LoadingImageCallback implements ImageLoadListener {
    public final LoadingActivity activity;

    public LoadingImageCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessLoad(Bitmap bitmap, String imageId) {
        if (LoadingActivity.a(activity) != null) {
            // A null or recycled bitmap is skipped, and so is one whose imageId differs from the
            // String tag, so a result for an earlier request cannot replace the current image.
            if (bitmap != null && !bitmap.isRecycled() && ((String) LoadingActivity.a(activity).getTag()).equals(imageId)) {
                LoadingActivity.a(activity).setImageBitmap(bitmap);
                LoadingActivity.a(activity, bitmap);
            }
        }
    }

    @Override
    public void onFailedLoad(String message, String imageId) {

    }
}
