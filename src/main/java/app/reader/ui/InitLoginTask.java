/*
 * Runnable that runs the activity's processLogic and then initThreeLogin, in that order.
 */
package app.reader.ui;

import com.pelsavo.novel.pagereader.base.BaseActivity;

public class InitLoginTask implements Runnable
{
    public final BaseActivity activity;

    public InitLoginTask(BaseActivity activity) {this.activity = activity;}

    @Override
    public void run()
    {
        activity.processLogic();
        activity.initThreeLogin();
    }
}
