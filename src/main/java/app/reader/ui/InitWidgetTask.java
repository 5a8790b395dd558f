/*
 * Runnable that initializes the activity's widgets and then its click handlers, in that order.
 */
package app.reader.ui;

import com.pelsavo.novel.pagereader.base.BaseActivity;

public class InitWidgetTask implements Runnable
{
    public final BaseActivity activity;

    public InitWidgetTask(BaseActivity activity) {this.activity = activity;}

    @Override
    public void run()
    {
        activity.initWidget();
        activity.initClick();
    }
}
