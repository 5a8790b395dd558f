/*
 * Click action that opens ComWebviewActivity with code 1 through its invoke helper, using the
 * adapter's context.
 */
package app.user.settings;

import app.click.ClickListener;

import com.pelsavo.novel.ui.web.ComWebviewActivity;

public class WebPageOneClickListener implements ClickListener {
    public final UserSetAdapter adapter;

    public WebPageOneClickListener(UserSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        ComWebviewActivity.invoke(adapter.context, 1);
    }
}
