/*
 * Timer task that, on each tick, posts a TimeDisplayUpdater to the fragment's activity UI thread,
 * so the countdown text is refreshed outside the timer thread.
 */
package app.user.mine.callback;

import com.pelsavo.novel.ui.user.fragment.MineFragment;

import java.util.TimerTask;

/**
 * 作用：倒计时
 */

public class CountdownTask extends TimerTask {



    public final String timeText;
    public final MineFragment fragment;

    public CountdownTask(MineFragment fragment, String timeText) {
        this.fragment=fragment;
        this.timeText=timeText;
    }

    @Override
    public void run() {

        fragment.getActivity().runOnUiThread(new TimeDisplayUpdater(this));

    }
}
