/*
 * Click action that opens ComWebviewActivity with code 2 through its invoke helper, using the
 * adapter's context.
 */
package app.user.settings;

import app.click.ClickListener;

import com.pelsavo.novel.ui.web.ComWebviewActivity;

public class WebPageTwoClickListener implements ClickListener {
    public final UserSetAdapter adapter;

    public WebPageTwoClickListener(UserSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        ComWebviewActivity.invoke(adapter.context, 2);
    }
}
