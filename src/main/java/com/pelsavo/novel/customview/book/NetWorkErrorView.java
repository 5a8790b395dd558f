/*
 * A RelativeLayout that only inflates the network error layout into itself and has no behaviour of
 * its own. Each constructor stores the context and calls init, so creating it from XML or from
 * code gives the same content.
 */
package com.pelsavo.novel.customview.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pelsavo.novel.R;

public class NetWorkErrorView extends RelativeLayout {
    public Context context;
    public NetWorkErrorView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NetWorkErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NetWorkErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        LayoutInflater.from(context).inflate(R.layout.network_error_layout,this);
    }
}
