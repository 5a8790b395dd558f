/*
 * Click handler that closes the author screen by calling finish on the AuthorActivity it was built
 * with; it keeps no other state.
 */
package app.book.listeners;

import android.view.View;

import com.pelsavo.novel.ui.book.AuthorActivity;

public class AuthorBackClickListener implements View.OnClickListener {
    private final AuthorActivity authorActivity;

    public AuthorBackClickListener(AuthorActivity authorActivity) {
        this.authorActivity = authorActivity;
    }

    @Override
    public void onClick(View v) {
        authorActivity.finish();
    }
}
