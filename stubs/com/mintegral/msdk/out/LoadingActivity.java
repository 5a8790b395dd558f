// Stand-in for Mintegral's LoadingActivity (com.mintegral.msdk.out): the screen shown while an offer's
// landing page loads, with the offer icon. a(..) are the SDK's own accessors of its icon view and bitmap.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

public class LoadingActivity extends Activity {
    ImageView icon;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        icon = new ImageView(this);
        icon.setTag(getIntent().getStringExtra("icon_url"));
        setContentView(icon);
    }

    public static ImageView a(LoadingActivity activity) {
        return activity.icon;
    }

    public static void a(LoadingActivity activity, Bitmap bitmap) {
        activity.bitmap = bitmap;
    }
}
