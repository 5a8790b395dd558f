/*
 * Receives each drawable Glide finishes loading and starts a new BlurBackgroundTask for it. The
 * task reads blurRadius and targetView back from this object to blur the drawable and set it as
 * the view's background.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BlurTarget extends SimpleTarget<Drawable> {
    public final int blurRadius ;
    public final View targetView ;

    public BlurTarget( int blurRadius, View targetView ){
        super();
        this.blurRadius = blurRadius ;
        this.targetView = targetView ;
    }

    @Override
    public void onResourceReady( @NonNull Drawable resource,
                                 @Nullable Transition<? super Drawable> transition) {
        new BlurBackgroundTask(this, resource ).execute();
    }
}
