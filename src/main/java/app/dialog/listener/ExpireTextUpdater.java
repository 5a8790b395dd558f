/*
 * Runnable meant for the UI thread: it formats the task's remainTime with
 * TimeUtils.formatCountdown and sets the result on the dialog's mExpireTv text view.
 */
package app.dialog.listener;

import app.nav.TimeUtils;

public class ExpireTextUpdater implements Runnable {

    public final ExpireCountdownTask expireCountdownTask;

    public ExpireTextUpdater(ExpireCountdownTask task) {
        this.expireCountdownTask = task;
    }

    @Override
    public void run() {
        String countdown = TimeUtils.formatCountdown(expireCountdownTask.remainTime);
        expireCountdownTask.redEnvelopesShowDialog.mExpireTv.setText(countdown);
    }
}
