/*
 * Three-option sort menu: it inflates a layout with three text views and gives each one its own
 * click listener object built with this view. One option is highlighted in a different colour
 * while the other two use the plain colour. setSortType stores sortType and updates the highlight
 * together, and the view starts with option 1 highlighted. The owner supplies an IndexCallback
 * through setCallBack; the view itself never calls it.
 */
package com.pelsavo.novel.customview.importbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.search.view.SortFirstClickListener;
import app.search.view.SortSecondClickListener;
import app.search.view.SortThirdClickListener;
import app.callbacks.IndexCallback;

import com.pelsavo.novel.R;

public class SortTopMoreView extends RelativeLayout {
    public TextView tv1, tv2, tv3;
    /**
     * Starts at 1, which matches the checkSelect(1) done in init.
     */
    public int sortType = 1;
    public Context context;
    public IndexCallback callBack;

    public SortTopMoreView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SortTopMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SortTopMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Maps type 1, 2 or 3 to tv1, tv2 or tv3 in the highlight colour and the other two in the
     * plain one; e.g. type 2 highlights tv2 and leaves tv1 and tv3 plain. Any other value, e.g. 0,
     * leaves all colours as they were.
     */
    private void checkSelect(int type) {

        // Skips colouring while tv1 has not been assigned.
        if (tv1 != null) {
            if (type == 1) {
                tv1.setTextColor(getResources().getColor(R.color.fe7033));
                tv2.setTextColor(getResources().getColor(R.color.ffffff));
                tv3.setTextColor(getResources().getColor(R.color.ffffff));
            } else if (type == 2) {
                tv2.setTextColor(getResources().getColor(R.color.fe7033));
                tv3.setTextColor(getResources().getColor(R.color.ffffff));
                tv1.setTextColor(getResources().getColor(R.color.ffffff));
            } else if (type == 3) {
                tv3.setTextColor(getResources().getColor(R.color.fe7033));
                tv2.setTextColor(getResources().getColor(R.color.ffffff));
                tv1.setTextColor(getResources().getColor(R.color.ffffff));
            }
        }
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.sort_topmore_layout, this, true);
        tv1 = (TextView) findViewById(R.id.sort_top_tv1);
        tv2 = (TextView) findViewById(R.id.sort_top_tv2);
        tv3 = (TextView) findViewById(R.id.sort_top_tv3);

        // Each option gets a different listener class, each given this view, so the listener can
        // reach the public tv fields, sortType and callBack.
        findViewById(R.id.sort_top_tv1).setOnClickListener(new SortFirstClickListener(this));
        findViewById(R.id.sort_top_tv2).setOnClickListener(new SortSecondClickListener(this));
        findViewById(R.id.sort_top_tv3).setOnClickListener(new SortThirdClickListener(this));

        // Highlights option 1 directly instead of through setSortType; this agrees with the field
        // because sortType already defaults to 1.
        checkSelect(1);

    }

    public void setCallBack(IndexCallback callBack) {
        this.callBack = callBack;
    }

    public void setSortType(int sortType) {
        // The value is stored before repainting, so an out-of-range value is kept even though
        // checkSelect then changes no colours.
        this.sortType = sortType;
        checkSelect(sortType);
    }
}
