/*
 * Static helpers that load a URL into an ImageView with Glide. The plain loadImage path loads
 * directly. The other entry points funnel into loadImageWithOptions, which builds RequestOptions
 * for placeholder, error image, size, scaling and circle crop and attaches an ImageLoadListener.
 * Both paths return early on null arguments or on a finishing or destroyed Activity. Both also
 * prefix "http:" to URLs that contain neither "http:" nor "https:".
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.Random;

/**
 * 图片加载器
 *
 */
public class ImageLoader {

    public static final int randomId = new Random().nextInt(10000);

    public static void loadImageWithPlaceholder(Context context, String imageUrl, ImageView imageView, int placeholderId, int errorId) {
        // Width and height of 0 leave the size unset, and the two false flags select centerInside
        // without circle crop.
        loadImageWithOptions(context, imageUrl, imageView, 0, 0, false, false, placeholderId, errorId, null);
    }

    public static void loadImageSized(Context context, String imageUrl, ImageView imageView, int width, int height) {
        loadImageWithOptions(context, imageUrl, imageView, width, height, false, false, 0, 0, null);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        if (context == null || imageUrl == null || imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
        }

        if (!imageUrl.contains("http:") && !imageUrl.contains("https:")) {
            imageUrl = "http:" + imageUrl;
        }
        // Glide rejects loads for a destroyed Activity, so the request is skipped once the
        // Activity is finishing or destroyed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(context).load(imageUrl).into(imageView);
    }

    public static void loadImage(int type, Context context, String imageUrl, ImageView imageView) {
        // Type 1 gives a circle-cropped bitmap load with no size, placeholder or callback; any
        // other value takes the plain load.
        if (type == 1) {
            loadImageWithOptions(context, imageUrl, imageView, 0, 0, false, true, 0, 0, null);
        } else {
            loadImage(context, imageUrl, imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param imageUrl  图片地址
     * @param imageView 显示图片的控件
     */
    @SuppressLint("CheckResult")
    public static void loadImageWithOptions(Context context, String imageUrl, ImageView imageView, int width, int height, boolean fitCenter, boolean isCircle, int placeholderId, int errorId, ImageLoader.ImageLoadCallback callback) {
        if (context == null || imageUrl == null || imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
        }
        if (!imageUrl.contains("http:") && !imageUrl.contains("https:")) {
            imageUrl = "http:" + imageUrl;
        }

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // A resource id of 0 means none, so placeholder and error drawables are set only for
        // non-zero ids.
        if (placeholderId != 0) {
            options.placeholder(placeholderId);
        }
        if (errorId != 0) {
            options.error(errorId);
        }

        // With one dimension given, the other bound is ten times it: width 200 with height 0
        // overrides to 200 by 2000, and height 150 alone gives 1500 by 150. Negative or both-zero
        // sizes leave the request unsized.
        if (width > 0 && height == 0) {
            options.override(width, width * 10);
        } else if (height > 0 && width == 0) {
            options.override(height * 10, height);
        } else if (width > 0 && height > 0) {
            options.override(width, height);
        }
        // centerInside only shrinks an image to fit, while fitCenter also scales a small image up
        // to the bounds.
        if (fitCenter) {
            options.fitCenter();
        } else {
            options.centerInside();
        }
        if (isCircle) {
            options.circleCrop();
        }

        // 加载新图片
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // asBitmap makes the listener receive a Bitmap. When a callback is present, the listener
        // sets the view itself and Glide leaves the target untouched.
        Glide.with(context).asBitmap().load(imageUrl).apply(options).listener(new ImageLoadListener(callback, imageView)).into(imageView);
    }

    /**
     * 图片加载回调接口
     */
    public interface ImageLoadCallback {

        // 加载成功
        void onLoaded(Bitmap bitmap);

        // 加载失败
        void onFailure(Exception e);
    }
}
