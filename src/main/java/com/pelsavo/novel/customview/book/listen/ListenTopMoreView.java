/*
 * Inflates a top "more" panel and attaches a separate click listener to each of its two rows, each
 * listener built with this view; the IndexCallback is held for outside code to supply.
 */
package com.pelsavo.novel.customview.book.listen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.callbacks.IndexCallback;
import app.listen.listener.TopMoreOneClickListener;
import app.listen.listener.TopMoreTwoClickListener;

import com.pelsavo.novel.R;

public class ListenTopMoreView extends RelativeLayout {
    public Context context;

    public ListenTopMoreView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListenTopMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ListenTopMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.listen_topmore_layout, this);
        findViewById(R.id.listen_more_down_lay).setOnClickListener(new TopMoreOneClickListener(this));
        // Each row gets its own listener instance rather than a shared handler that switches on
        // the view id.
        findViewById(R.id.listen_more_timing_lay).setOnClickListener(new TopMoreTwoClickListener(this));
    }

    /**
     * Public and only stored here; nothing in this class invokes it.
     */
    public IndexCallback callBack;

    public void setCallBack(IndexCallback callBack) {
        this.callBack = callBack;
    }


}
