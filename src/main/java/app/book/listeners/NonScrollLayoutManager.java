/*
 * Linear layout manager that reports it cannot scroll vertically, so the list lays out its rows
 * but leaves vertical scrolling to the enclosing page.
 */
package app.book.listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsavo.novel.ui.book.AuthorActivity;

/**
 * 作者作品列表：不自己滚动，随页面一起滚
 */
public class NonScrollLayoutManager extends LinearLayoutManager {
    public final AuthorActivity activity;

    public NonScrollLayoutManager(AuthorActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
