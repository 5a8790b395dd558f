/*
 * Click action that opens the authentication web page by passing its URL to the owning
 * SafeAdapter, which hands it to the router as a path.
 */
package app.user.settings;

import app.click.ClickListener;

import com.pelsavo.novel.http.HttpContents;

public class AuthClickListener implements ClickListener {
    public final SafeAdapter adapter;

    public AuthClickListener(SafeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        SafeAdapter.openPath(adapter, HttpContents.H5_AUTHENTICATION_URL);
    }
}
