/*
 * Timer task that, each time it runs, posts an ExpireTextUpdater to the dialog activity's UI
 * thread, because Timer threads must not touch views.
 */
package app.dialog.listener;

import com.pelsavo.novel.customview.dialog.RedEnvelopesShowDialog;

import java.util.TimerTask;

public class ExpireCountdownTask extends TimerTask {

    public final RedEnvelopesShowDialog redEnvelopesShowDialog;

    public final String remainTime;

    public ExpireCountdownTask(RedEnvelopesShowDialog dialog, String time) {
        this.redEnvelopesShowDialog = dialog;
        this.remainTime = time;
    }

    @Override
    public void run() {
        redEnvelopesShowDialog.activity.runOnUiThread(new ExpireTextUpdater(this));
    }
}
