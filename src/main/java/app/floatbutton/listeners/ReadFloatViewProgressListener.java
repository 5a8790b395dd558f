/*
 * Feeds playback progress into the read float view's circular indicator as a truncated percentage,
 * and skips updates while that view has no indicator.
 */
package app.floatbutton.listeners;

import com.pelsavo.novel.customview.floatbutton.ReadFloatView;
import com.pelsavo.novel.service.PlayService;

public class ReadFloatViewProgressListener implements PlayService.ProgressListener {

    public final ReadFloatView readFloatView;

    public ReadFloatViewProgressListener(ReadFloatView readFloatView) {
        this.readFloatView = readFloatView;
    }

    @Override
    public void onProgress(int type, int pro) {
        if(readFloatView.circularProgressView != null){
            // pro 1 of type 3 gives 33.33, shown as 33; type 0 yields Integer.MAX_VALUE for a
            // positive pro.
            int value = (int) (Double.parseDouble("" + pro) /
                    Double.parseDouble("" + type) * 100);
            readFloatView.circularProgressView.setProgress(value);
        }
    }
}
