/*
 * Placeholder view that only inflates the empty-data layout into itself. Each of its three
 * constructors does this, so it can be declared in XML or created in code.
 */
package com.pelsavo.novel.customview.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pelsavo.novel.R;

/**
 * Description:空盒子
 */
public class EmptyView extends RelativeLayout {

    public Context context;

    public EmptyView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout as children of this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.com_empty_data_layout, this);
    }
}
