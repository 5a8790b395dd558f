/*
 * Routes touch events on the float logo to the dialog. A down goes to floatEventDown and a move to
 * floatEventMove. Both up and cancel go to floatEventUp, so an aborted gesture ends the same way
 * as a release.
 */
package app.floatbutton.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelsavo.novel.customview.floatbutton.BaseFloatLogoDialog;

public class FloatTouchListener implements View.OnTouchListener {
    public final BaseFloatLogoDialog floatDialog;

    public FloatTouchListener(BaseFloatLogoDialog floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                floatDialog.floatEventDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                floatDialog.floatEventMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                floatDialog.floatEventUp();
                break;
        }
        // Returning true for every action, including unlisted ones, consumes the whole gesture, so
        // later MOVE and UP events keep arriving here.
        return true;
    }
}
