package app.floatbutton.listeners;

import com.pelsavo.novel.customview.floatbutton.BaseFloatDialog2;

public class FloatDialog2DragTask implements Runnable {
    public final BaseFloatDialog2 floatDialog;

    public FloatDialog2DragTask(BaseFloatDialog2 floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void run() {
        // Set before checkPosition so the hide timer will not shrink the logo during the drag.
        floatDialog.isDrag = true;
        floatDialog.checkPosition();
    }
}
