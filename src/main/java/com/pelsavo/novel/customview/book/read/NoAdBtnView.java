/*
 * Shows a button with a label that states an ad-free duration and an image that slides across the
 * button's width each time this view becomes visible. The slide distance is measured once, during
 * construction. A new animator is created when the view becomes VISIBLE, and it is cancelled and
 * dropped on any other visibility. The handler, the click listener and the animation listener each
 * receive this view.
 */
package com.pelsavo.novel.customview.book.read;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.novel.read.listeners.NoAdAnimHandler;
import app.novel.read.listeners.NoAdClickListener;
import app.novel.read.listeners.NoAdAnimatorListener;

import com.pelsavo.novel.R;

public class NoAdBtnView extends LinearLayout {
    public Context context;

    public ObjectAnimator animator;
    public TextView nodataTv ;

    /**
     * Width of the button layout, measured during init before any real layout pass. It is the end
     * point of the slide.
     */
    public int www;

    public ImageView imageView;

    public Handler handler= new NoAdAnimHandler(this) ;

    public NoAdBtnView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public NoAdBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public NoAdBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.noad_btn_view_layout, this);
        RelativeLayout relativeLayout=findViewById(R.id.ad_item_btn_lay);
        nodataTv = findViewById(R.id.ad_item_btn_tv);
        // measure(0,0) passes UNSPECIFIED specs, so the width comes from the content alone, even
        // though the view has not been laid out yet.
        relativeLayout.measure(0,0);
        www=relativeLayout.getMeasuredWidth();
        imageView=findViewById(R.id.ad_item_btn_iv);
        nodataTv.setOnClickListener(new NoAdClickListener(this));
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(visibility== View.VISIBLE){
            animator = ObjectAnimator.ofFloat(imageView, "translationX",0f, www);
            animator.setDuration(700);
            animator.start();
            animator.addListener(new NoAdAnimatorListener(this));
        }else {
            if(animator!=null){
                animator.cancel();
                animator=null;
            }
        }
    }

    /**
     * The minutes string is inserted as given into a fixed message. A null value would show as the
     * text null.
     */
    public void setNoAdTime(String advertExemptionTime) {
        nodataTv.setText("看视频免"+ advertExemptionTime +"分钟广告");
    }
}
