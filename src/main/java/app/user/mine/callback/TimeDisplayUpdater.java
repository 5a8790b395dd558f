/*
 * UI-thread step of the countdown: it formats the task's stored time text and shows it in the VIP
 * view, or stops the VIP timer once formatting returns an empty string.
 */
package app.user.mine.callback;

import app.nav.TimeUtils;

import com.pelsavo.novel.ui.user.fragment.MineFragment;

public class TimeDisplayUpdater implements Runnable {



    public final CountdownTask task;

    public TimeDisplayUpdater(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        String format = TimeUtils.formatCountdown(task.timeText);
        if(format.equals(""))
        {
            task.fragment.stopVipTimer();

        }else{
            task.fragment.userTopVipView.setComTime(format);
        }

    }
}
