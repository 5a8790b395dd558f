/*
 * Handles a tap on one chapter row whose position was fixed at bind time. The tap only acts while
 * a play service exists and reports canOperate(): it then moves the adapter's highlight and
 * reports code 0, the position and an empty string to the callback. Otherwise it shows a
 * try-again-later toast.
 */
package app.listen.adapter;

import android.view.View;

import com.privalix.baseapplib.BaseApplication;

import playback.PlayServiceLocator;

public class ChapterClickListener implements View.OnClickListener {
    private final ChapterAdapter adapter;
    private final int position;

    public ChapterClickListener(ChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (
                PlayServiceLocator.get().getPlayService()!=null&&PlayServiceLocator.get().getPlayService().canOperate()
        ) {
            adapter.selectPosition(position);
            if (adapter.getCallBack() != null) {
                adapter.getCallBack().call(0, position,"");
            }
        } else {
            BaseApplication.getInstance().showToast("操作频繁，请稍后再试！");
        }
    }
}
