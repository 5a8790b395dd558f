/*
 * Shows playback progress on the dialog's circular view as a whole percentage of pro over type.
 */
package app.floatbutton.listeners;

import com.pelsavo.novel.customview.floatbutton.MyFloatDialog;
import com.pelsavo.novel.service.PlayService;

public class MyFloatDialogProgressListener implements PlayService.ProgressListener {

    public final MyFloatDialog floatDialog;

    public MyFloatDialogProgressListener(MyFloatDialog floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void onProgress(int type, int pro) {
        // Doubles keep the fraction until truncation: pro 45 of type 120 gives 37.5, stored as 37.
        // A type of 0 gives Integer.MAX_VALUE for a positive pro, or 0 when pro is also 0.
        int value = (int) (Double.parseDouble("" + pro) /
                Double.parseDouble("" + type) * 100);
        floatDialog.circularProgressView.setProgress(value);
    }
}
