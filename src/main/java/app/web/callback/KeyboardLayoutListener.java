/*
 * Watches layout passes of the web activity to detect the soft keyboard and scroll the web view so
 * the focused field stays visible. The keyboard height is the root view height minus the bottom of
 * the visible window frame. keyboardShown remembers the open state, so the scroll is reset only
 * once after the keyboard closes.
 */
package app.web.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import ad.download.DebugLog;

import com.pelsavo.novel.ui.web.ComWebviewActivity;

/**
 * 作用：监听键盘
 */
public class KeyboardLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {
    public  final ComWebviewActivity webActivity;
    public final Activity activity;
    private boolean keyboardShown;

    public KeyboardLayoutListener(ComWebviewActivity activity1, Activity activity) {
        webActivity=activity1;
        this.activity=activity;
    }


    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //获取当前界面可视部分
        ComWebviewActivity.getWebView(webActivity).getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = ComWebviewActivity.getWebView(webActivity).getRootView().getHeight();
        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数

        int keyboardHeight = screenHeight - r.bottom;

        // A gap of more than 100 px counts as an open keyboard. Example: a root height of 2000
        // with a visible bottom of 1200 gives 800, so the keyboard is open.
        if (keyboardHeight > 100) {
            //键盘弹出
            keyboardShown = true;
            DebugLog.error("controlKeyboardLayout========"+keyboardHeight);
            //获取焦点view在窗体的坐标
            int[] location = new int[2];

            View currentFocus = activity.getCurrentFocus();//当前显示焦点框的view
            if (currentFocus != null) {
                currentFocus.getLocationInWindow(location);
                int height = location[1] + currentFocus.getHeight();//当前获取焦点的view的底部Y轴的位置，相对于窗体
                // Example: a focused view with its top at 1100 and a height of 200 has its bottom
                // at 1300. With a visible bottom of 1200, the web view scrolls to 100, which puts
                // the field just above the keyboard.
                int scollY = height - r.bottom;//获取本页面应该向上移的位置
                if (r.bottom < location[1] + currentFocus.getHeight()) {//当前view被键盘遮住的时候进行上移
                    ComWebviewActivity.getWebView(webActivity).scrollTo(0, scollY);
                    DebugLog.error("controlKeyboardLayout========"+keyboardHeight+"=="+scollY);
                } else {
                    // When the focused view already sits above the keyboard, any earlier offset is
                    // cleared.
                    ComWebviewActivity.getWebView(webActivity).scrollTo(0, 0);
                    DebugLog.error("controlKeyboardLayout========4==="+scollY);
                }
            }else{
                DebugLog.error("controlKeyboardLayout=======3");
            }

        } else {
            //键盘收起
            DebugLog.error("controlKeyboardLayout========2");
            // When the keyboard has just been hidden, the page returns to its top position.
            if (keyboardShown) {
                keyboardShown = false;
                ComWebviewActivity.getWebView(webActivity).scrollTo(0, 0); // 页面恢复到原来位置
            }
        }
    }
}
