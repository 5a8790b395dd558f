/*
 * Dismiss listener for drop-down popups. It looks up the manager's callback at dismissal and calls
 * it only when one is set.
 */
package app.popup.window;

import android.widget.PopupWindow;

/**
 * 下拉菜单的消失监听
 */
public class DropDownDismissListener implements PopupWindow.OnDismissListener {
    private final PopupManager popupManager;

    public DropDownDismissListener(PopupManager popupManager) {

        this.popupManager = popupManager;
    }

    @Override
    public void onDismiss() {
        if (PopupManager.getListener(popupManager) != null) {
            PopupManager.getListener(popupManager).onPopupDismissed();
        }
    }
}
