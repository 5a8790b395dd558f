/*
 * Passes the dismissal of an anchored popup to the manager's callback. The callback is read when
 * the window closes, so one set later still runs; nothing happens when none is set.
 */
package app.popup.window;

import android.widget.PopupWindow;

/**
 * 定位在某个View的锚点消失监听
 */
public class AnchorDismissListener implements PopupWindow.OnDismissListener {
    private final PopupManager popupManager;

    public AnchorDismissListener(PopupManager popupManager) {

        this.popupManager = popupManager;
    }

    @Override
    public void onDismiss() {
        if (PopupManager.getListener(popupManager) != null) {
            PopupManager.getListener(popupManager).onPopupDismissed();
        }
    }
}
