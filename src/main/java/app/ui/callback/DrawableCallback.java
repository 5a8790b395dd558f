/*
 * Single-method callback that receives a loaded Drawable together with an int template type.
 */
package app.ui.callback;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable, int templateType);
}
