/*
 * Click action that opens the mobile-binding web page by passing its URL to the owning
 * SafeAdapter's router helper.
 */
package app.user.settings;

import app.click.ClickListener;

import com.pelsavo.novel.http.HttpContents;

public class BindMobileClickListener implements ClickListener {
    public final SafeAdapter adapter;

    public BindMobileClickListener(SafeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        SafeAdapter.openPath(adapter, HttpContents.H5_BINDDINGMOBILE_URL);
    }
}
