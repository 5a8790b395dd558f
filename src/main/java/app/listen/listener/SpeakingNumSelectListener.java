/*
 * Saves the chosen speaking value under speakingnum. When a callback is set, it also closes the
 * dialog and reports the pick with code 1.
 */
package app.listen.listener;

import app.callbacks.SelectionCallback;

import app.core2.SystemInfoStore;

import com.pelsavo.novel.customview.book.listen.SpeakingNumView;

public class SpeakingNumSelectListener implements SelectionCallback {
    private final SpeakingNumView speakingNumView;

    public SpeakingNumSelectListener(SpeakingNumView view) {
        this.speakingNumView = view;
    }

    @Override
    public void call(int type, int selectposition, String v) {
        // selectposition indexes nums directly, so it must lie within that array.
        SystemInfoStore.getInstance().put("speakingnum", speakingNumView.nums[selectposition]);
        if (speakingNumView.callBack != null) {
            speakingNumView.buttomDialogView.dismiss();
            speakingNumView.callBack.call(1, selectposition, v);
        }
    }
}
