/*
 * Runnable that flags the shared logo dialog as dragging and then has it check its position, the
 * same steps as the plain dialog's drag task.
 */
package app.floatbutton.listeners;

import com.pelsavo.novel.customview.floatbutton.BaseFloatLogoDialog;

public class FloatLogoDialogDragTask implements Runnable {
    public final BaseFloatLogoDialog floatDialog;

    public FloatLogoDialogDragTask(BaseFloatLogoDialog floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void run() {
        floatDialog.isDrag = true;
        floatDialog.checkPosition();
    }
}
