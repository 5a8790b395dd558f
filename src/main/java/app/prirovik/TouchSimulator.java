/*
 * Synthesizes touches to drive the reader without a real finger. simulatePageTurn first taps a
 * view at half the screen's short side with y 500. It then sends a down/up pair to the activity at
 * the same x and a y of 350 dp. simulateSwipe sends that pair at a given y plus 15 dp. Most
 * failures are printed and logged rather than thrown.
 */
package app.prirovik;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.nav.ScreenHelper;
import ad.download.DebugLog;

import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.ui.book.ReadActivity;

public class TouchSimulator {
    /**
     * 模拟点击动作
     */
    public static void simulatePageTurn(ReadActivity readActivity, View view) {
        try {
            // Half the short side, truncated: a short side of 1080 gives x 540.
            int start_x = (int)( ScreenHelper.getInstance(readActivity).screenShortSide / 2.0f);
            int start_y = ScreenUtils.dpToPx(350);
            // Despite its name, this 350 dp value is passed as dispatchSwipe's y coordinate, not
            // an x.
            int end_x  = start_y;
            // The y here is a raw pixel value of 500, not dp, so its place on screen depends on
            // the display.
            simulateTouch(view, start_x, 500);
            dispatchSwipe(readActivity, start_x,end_x);
        }catch (Exception e){
            e.printStackTrace();
            DebugLog.error("==========sss=="+e.toString());
        }
    }


    /**
     * Calls view.onTouchEvent directly, so parent dispatch and any OnTouchListener are skipped.
     * Both events are recycled afterwards, so the view must not keep references to them.
     */
    public static void simulateTouch(View view, float x, float y) {
        // 1. 创建按下事件（ACTION_DOWN）
        long downTime = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(
                downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0
        );

        // 2. 创建抬起事件（ACTION_UP）
        long upTime = downTime + 1000; // 抬起时间比按下晚 1 秒
        MotionEvent up = MotionEvent.obtain(
                downTime, upTime, MotionEvent.ACTION_UP, x, y, 0
        );

        // 3. 将事件分发给目标 View
        view.onTouchEvent(down);
        view.onTouchEvent(up);

        // 4. 回收事件
        down.recycle();
        up.recycle();
    }

    /**
     * The pair lands at the screen's horizontal middle, 15 dp below the given y.
     */
    public static void simulateSwipe(ReadActivity readActivity,int y){
        try {
            int start_x = (int)( ScreenHelper.getInstance(readActivity).screenShortSide / 2.0f);
            int end_y = y + ScreenUtils.dpToPx(15);
            dispatchSwipe(readActivity, start_x,end_y);
            DebugLog.error("==========sss=="+end_y);
        }catch (Exception e){
            e.printStackTrace();
            DebugLog.error("==========sss=="+e.toString());
        }
    }

    // 在指定坐标向 Activity 分发一次按下和抬起
    public static void dispatchSwipe(Activity activity, int x, int y) {
        try {
            // There is no move event: down and up land on the same point. Both events share one
            // downTime, and the up's eventTime is 100 ms after it.
            long downTime = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(
                    downTime,
                    downTime,
                    MotionEvent.ACTION_DOWN,
                    x, y, 0
            );
            activity.dispatchTouchEvent(down);
            MotionEvent up = MotionEvent.obtain(
                    downTime,
                    downTime + 100,
                    MotionEvent.ACTION_UP,
                    x, y, 0
            );
            activity.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }catch (Exception e){
            e.printStackTrace();
            DebugLog.error("==========sss=="+e.toString());
        }
    }
}
