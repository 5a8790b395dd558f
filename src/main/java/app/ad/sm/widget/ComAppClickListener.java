/*
 * Click handler that asks an SmComAppView's close callback to close the view; with no callback
 * set, a click does nothing. When that callback is a ComAppCloseCallback, the view is removed from
 * its native video view.
 */
package app.ad.sm.widget;

import android.view.View;

import com.pelsavo.ad.sm.view.SmComAppView;

public class ComAppClickListener implements View.OnClickListener {
    private final SmComAppView comAppView;
    public ComAppClickListener(SmComAppView comAppView) {
        this.comAppView = comAppView;
    }

    @Override
    public void onClick(View v) {
        if (SmComAppView.getCloseCallback(comAppView) != null) {
            SmComAppView.getCloseCallback(comAppView).onClose();
        }
    }
}
