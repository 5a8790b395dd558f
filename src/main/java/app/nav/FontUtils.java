/*
 * Loads the bundled Barlow semibold font from the app's assets and applies it to one given text
 * view.
 */
package app.nav;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {
    public static void applyBarlowFont(Context context, TextView textView) {
        // A new Typeface is read from assets on every call; nothing is cached between calls.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/Barlow-SemiBold.ttf");
        textView.setTypeface(typeface);
    }
}
