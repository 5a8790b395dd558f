/*
 * Shows one reusable PopupWindow above or below an anchor view and reports its dismissal through
 * one optional callback. init must set the static context first; without it both show methods do
 * nothing. ensurePopup creates the window lazily and it is reused until dismissPopup closes and
 * drops it, so the next show builds a new one. Each show attaches a listener that reads the
 * callback field when the window closes.
 */
package app.popup.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupManager {
    public PopupWindow popupWindow;
    public static PopupManager instance;
    public static Context context;
    /**
     * Assigned directly. While it is null, dismissals are not reported.
     */
    public PopupDismissCallback listener;

    public interface PopupDismissCallback {
        void onPopupDismissed();
    }

    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    public static void init(Context context1) {
        context = context1;
    }

    public void dismissPopup() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                // Cleared only when the window was showing; a hidden window is kept and reused.
                popupWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void ensurePopup() {
        if (context != null) {
            if (popupWindow == null) {
                popupWindow = new PopupWindow(context);
            }
        }
    }

    public void showAbove(View anchor, View popContent, int width, int height) {
        if (context != null) {
            ensurePopup();
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.setContentView(popContent);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Measuring with 0 specs gives the content's natural size. The window's top is then
            // the anchor's top minus that height, at x 20: an anchor at y 800 with 200-pixel
            // content puts the popup at y 600.
            popContent.measure(0, 0);
            int width1 = popContent.getMeasuredWidth();
            int height1 = popContent.getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 20, (location[1] - height1));
            popupWindow.setOnDismissListener(new AnchorDismissListener(this));
        }
    }

    public void showBelow(View anchor, View popContent, int width, int height) {
        if (context != null) {
            ensurePopup();
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.setContentView(popContent);
            // Placed directly under the anchor, with no offset.
            popupWindow.showAsDropDown(anchor, 0, 0);
            popupWindow.setOnDismissListener(new DropDownDismissListener(this));
        }
    }

    /**
     * Static accessor the dismiss listeners use to reach the current callback.
     */
    public static PopupDismissCallback getListener(PopupManager popupManager) {
        return popupManager.listener;
    }

}
