/*
 * Routes raw touch events on the float view to the dialog's down, move and up handlers, and logs
 * the touch x and the margin on each event.
 */
package app.floatbutton.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelsavo.novel.customview.floatbutton.BaseFloatDialog;

import ad.download.DebugLog;

public class FloatDialogTouchListener implements View.OnTouchListener {
    public final BaseFloatDialog floatDialog;
    public FloatDialogTouchListener(BaseFloatDialog floatDialog){
        this.floatDialog = floatDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DebugLog.error("xxx===" + event.getX() + "======" + floatDialog.floatMargin);
        // UP and CANCEL share one handler, so an interrupted gesture ends the same way as a normal
        // release; other actions match no case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                floatDialog.floatEventDown(event);
                break;
            case MotionEvent.ACTION_MOVE://移动
                floatDialog.floatEventMove(event);
                break;
            case MotionEvent.ACTION_UP://抬起
            case MotionEvent.ACTION_CANCEL://取消
                floatDialog.floatEventUp();
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this listener.
        return true;
    }
}
