/*
 * A bottom prompt view that inflates a title and two text buttons into itself and gives each
 * button its own listener object, which receives this view. Because that view is passed along, the
 * listeners can reach its public fields, including onItemClickCallBack. That callback stays null
 * until setOnItemClickCallBack is called.
 */
package com.pelsavo.novel.customview.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.view.listener.ButtomTipsFirstClick;
import app.view.listener.ButtomTipsSecondClick;

import com.pelsavo.novel.R;

public class ButtomTipsView extends LinearLayout {
    /**
     * Every constructor assigns this before calling init, which inflates with it.
     */
    public Context context;
    public TextView titleTv, quedingBtn, quxiaoBtn;

    public ButtomTipsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ButtomTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ButtomTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Inflates the layout and binds the two buttons. Every constructor calls this.
     */
    private void init() {

        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById lookups below search this view's own subtree.
        inflate(context, R.layout.buttom_com_tips_layout, this);
        titleTv = findViewById(R.id.com_buttom_tips_title_tv);
        quedingBtn = findViewById(R.id.com_buttom_tips_btn_tv);
        quxiaoBtn = findViewById(R.id.com_buttom_tips_quxiao_tv);


        // Each listener is built with this view, so clicks reach the same object that holds
        // onItemClickCallBack.
        quedingBtn.setOnClickListener(new ButtomTipsFirstClick(this));
        quxiaoBtn.setOnClickListener(new ButtomTipsSecondClick(this));

    }

    /**
     * Stays null until setOnItemClickCallBack runs, so anything reading it has to allow for null.
     */
    public OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void call(int positon);

    }


}
