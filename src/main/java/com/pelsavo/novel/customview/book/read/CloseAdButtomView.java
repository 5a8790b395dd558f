/*
 * Builds a bottom bar from closead_buttom_layout that holds three text actions and two marker
 * views, and gives the caller small methods to toggle their visibility. Each action gets its own
 * listener object, built with this view, so each listener can use the public fields and methods
 * here. setDialog stores a dialog in a public field, and this class itself never reads that field.
 */
package com.pelsavo.novel.customview.book.read;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.novel.read.listeners.CloseAdDismissListener;
import app.novel.read.listeners.CloseAdLoginListener;
import app.novel.read.listeners.CloseAdRewardListener;

import com.pelsavo.novel.R;

public class CloseAdButtomView extends RelativeLayout {

    public Context context;

    public Dialog dialog;

    public CloseAdButtomView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CloseAdButtomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CloseAdButtomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public LinearLayout linearLayout;
    public View v1,v2;
    public TextView tv1,tv2,tv3;
    /**
     * Inflating with this view as the root attaches the layout's children to it, which is why the
     * findViewById calls that follow can find them. Every constructor runs this once.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.closead_buttom_layout, this);
        linearLayout=findViewById(R.id.closead_top__layout);
        v1=findViewById(R.id.id_sanjiao_view1);
        v2=findViewById(R.id.id_sanjiao_view2);
        tv1=findViewById(R.id.sort_top_ttv1);
        tv2=findViewById(R.id.sort_top_ttv2);
        tv3=findViewById(R.id.sort_top_ttv3);


        // These ids are the same ones used for tv1 to tv3, so each listener is attached to the
        // view held in the matching field.
        findViewById(R.id.sort_top_ttv1).setOnClickListener(new CloseAdDismissListener(this));
        findViewById(R.id.sort_top_ttv2).setOnClickListener(new CloseAdLoginListener(this));
        findViewById(R.id.sort_top_ttv3).setOnClickListener(new CloseAdRewardListener(this));
    }

    public void goneTv1() {
        tv1.setVisibility(View.GONE);
    }

    public void setOtherIv() {
        v1.setVisibility(VISIBLE);
        v2.setVisibility(GONE);
    }

    /**
     * Shows the container and hides both markers. setOtherIv, by contrast, leaves v1 showing.
     */
    public void closeOtherIv() {
        linearLayout.setVisibility(VISIBLE);
        v1.setVisibility(GONE);
        v2.setVisibility(GONE);
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
