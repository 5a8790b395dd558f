/*
 * Runnable that marks the shared dialog as being dragged and then has it check its position.
 */
package app.floatbutton.listeners;

import com.pelsavo.novel.customview.floatbutton.BaseFloatDialog;

public class FloatDialogDragTask implements Runnable {
    public final BaseFloatDialog floatDialog;

    public FloatDialogDragTask(BaseFloatDialog floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void run() {
        floatDialog.isDrag = true;
        floatDialog.checkPosition();
    }
}
