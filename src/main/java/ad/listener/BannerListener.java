/*
 * Banner ad callbacks that add delivery of the rendered view and a close event to AdListener's
 * events.
 */
package ad.listener;

import android.view.View;

public interface BannerListener extends AdListener {
    void onRender(View view);
    void onClose();
}
