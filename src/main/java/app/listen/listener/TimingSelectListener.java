/*
 * Stores the chosen timer value under listentime, always closes the dialog, and reports the pick
 * with code 2 when a callback is set.
 */
package app.listen.listener;

import app.callbacks.SelectionCallback;

import app.core2.SystemInfoStore;

import com.pelsavo.novel.customview.book.listen.TimingItemView;

public class TimingSelectListener implements SelectionCallback {
    private final TimingItemView timingItemView;

    public TimingSelectListener(TimingItemView view) {
        this.timingItemView = view;
    }

    @Override
    public void call(int type, int selectposition, String v) {
        // selectposition must be a valid index into times.
        SystemInfoStore.getInstance().put("listentime", timingItemView.times[selectposition]);
        timingItemView.buttomDialogView.dismiss();
        if (timingItemView.callBack != null) {
            timingItemView.callBack.call(2, selectposition, v);
        }
    }
}
