/*
 * On each global layout, it estimates the soft keyboard height and hides the virtual keys when
 * that height exceeds a threshold.
 */
package app.reader.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.pelsavo.novel.pagereader.base.BaseActivity;

public class ReaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final BaseActivity activity;

    public ReaderLayoutListener(BaseActivity activity) {this.activity = activity;}

    //判断软键盘是否弹出，从而判断是否需要隐藏底部栏
    @Override
    public void onGlobalLayout()
    {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        // Height is the decor view height minus the visible frame; for example, a 1920-pixel view
        // with a 1200-pixel visible frame gives 720, which is above the 200-pixel threshold.
        int keyboard_height = screenHeight - (rect.bottom - rect.top);
        if (keyboard_height > 200)
        {
            activity.setHideVirtualKey(activity.getWindow());
        }
    }
}
