/*
 * Background task that decodes a bundled bitmap resource, blurs it, and then shows it
 * center-cropped in the given image view. AsyncTask runs doInBackground on a worker thread, so the
 * decode and blur happen there. It runs onPostExecute on the UI thread, which is why the view is
 * touched only there.
 */
package app.book.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.util.image.StackBlur;

import com.adnovel.jisu.R;
import com.pelsavo.novel.ui.book.AuthorActivity;

public class AuthorBgBlurTask extends AsyncTask<String, String, Bitmap> {
    private final ImageView bgImageView;
    private final AuthorActivity authorActivity;

    public AuthorBgBlurTask(AuthorActivity authorActivity, ImageView bgImageView) {
        this.authorActivity = authorActivity;
        this.bgImageView = bgImageView;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        // Any params passed to execute are ignored, so every run produces the same blurred image
        // with radius 15.
        return StackBlur.blurDownscaled(BitmapFactory.decodeResource(authorActivity.getResources(), R.mipmap.author_defalt_bg), 15);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImageView.setImageBitmap(bitmap);
    }
}
