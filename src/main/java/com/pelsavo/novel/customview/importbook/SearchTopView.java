/*
 * Search bar header: it inflates a layout with a clear icon, an edit field and a search label. It
 * hands the field's editor actions and text changes, and taps on the clear icon, to listener
 * objects that each receive this view. Those objects can reach the public fields and
 * searchCallBack, whose SearchCallBack interface reports text as a String. showKey runs
 * ShowSearchKeyboardTask once, after a delay.
 */
package com.pelsavo.novel.customview.importbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.search.view.SearchClearClickListener;
import app.search.view.SearchEditorActionListener;
import app.search.view.SearchTextWatcher;
import app.search.view.ShowSearchKeyboardTask;

import com.pelsavo.novel.R;

import java.util.Timer;
import java.util.TimerTask;

public class SearchTopView extends RelativeLayout {
    public ImageView delIv;
    public EditText searchEd;
    public TextView searchTv;
    public Context context;
    public SearchCallBack searchCallBack;

    public SearchTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SearchTopView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void addEdListen() {
        searchEd.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEd.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void init() {
        // attachToRoot true adds the inflated views under this view, which lets the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.search_top_layout, this,true);
        delIv = findViewById(R.id.scanbook_search_del_iv);
        searchEd = findViewById(R.id.scanbook_search_ed);
        searchTv = findViewById(R.id.scanbook_search_tv);

        // The listener objects get this view rather than a callback, so setSearchCallBack can come
        // after construction.
        delIv.setOnClickListener(new SearchClearClickListener(this));
        addEdListen();
    }

    public void setSearchCallBack(SearchCallBack searchCallBack) {
        this.searchCallBack = searchCallBack;
    }

    public void showKey() {
        // Each call makes a new Timer. The task runs on the timer's thread, not the UI thread, 300
        // ms after the call, and the finally block cancels the timer so its thread ends even if
        // the task throws.
        final Timer timer = new Timer();
        final ShowSearchKeyboardTask task = new ShowSearchKeyboardTask(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 300);
    }

    /**
     * The view itself never calls onTextChange; the listener objects that hold this view may.
     */
    public interface SearchCallBack {
        void onTextChange(String str);
    }
}
