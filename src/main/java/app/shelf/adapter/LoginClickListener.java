/*
 * Opens LoginActivity with argument 1, using the header adapter's context, when the not-logged-in
 * prompt is tapped.
 */
package app.shelf.adapter;

import android.view.View;

import com.pelsavo.novel.ui.login.LoginActivity;

public class LoginClickListener implements View.OnClickListener {
    public final GoldHeaderAdapter adapter;

    public LoginClickListener(GoldHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.invoke(adapter.mContext, 1);
    }
}
