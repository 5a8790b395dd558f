/*
 * Renders one reward tile showing a target time, a reward amount, an icon and a claim link whose
 * visibility follows the task status. The owning panel registers an IndexCallback through
 * setCallBack and drives the tile's look through setStateView. Clicks on the claim link go to a
 * GoldcoinClickListener built with this tile.
 */
package com.pelsavo.novel.customview.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.book.listener.GoldcoinClickListener;
import app.callbacks.IndexCallback;

import com.pelsavo.novel.R;

public class GoldcoinItemView extends RelativeLayout {
    public Context context;


    public TextView priceTv, timeTv, jinbiTv, gggTv;
    public View bgView;
    public LinearLayout topLay;


    public ImageView iv, hasIv;

    public GoldcoinItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GoldcoinItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public GoldcoinItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    /**
     * All three constructors reach this method, so the claim-link listener is attached whichever
     * constructor built the tile.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.gold_coin_item_layout, this);
        priceTv = findViewById(R.id.gold_coin_item_price_tv);
        timeTv = findViewById(R.id.gold_coin_item_time_tv);
        bgView = findViewById(R.id.gold_coin_item_line_view);
        iv = findViewById(R.id.gold_coin_item_price_iv);
        hasIv = findViewById(R.id.gold_coin_item_has_iv);
        topLay = findViewById(R.id.gold_coin_item_top_lay);
        jinbiTv = findViewById(R.id.jinbi_tv);
        gggTv = findViewById(R.id.getiiii_tv);
        gggTv.setOnClickListener(new GoldcoinClickListener(this));
    }

    /**
     * Supplied by the owning panel; it stays null until setCallBack is called.
     */
    public IndexCallback callBack;

    public void setCallBack(IndexCallback callBack) {
        this.callBack = callBack;
    }


    /**
     * State 1 is pending (light background, orange price), state 2 is current (outlined drawable),
     * and any other value is done (grey, collected mark shown). A tag of 1 shows the claim link;
     * any other value hides it.
     */
    public void setStateView(int state, String timeS, String priceS, int iconId, int tag) {
        if (tag == 1) {
            gggTv.setVisibility(View.VISIBLE);
        } else {
            gggTv.setVisibility(View.GONE);
        }
        if (state == 1) {
            bgView.setBackgroundColor(context.getResources().getColor(R.color.fff7f4));
            priceTv.setTextColor(getResources().getColor(R.color.fe7033));
            hasIv.setVisibility(GONE);
            topLay.setBackgroundColor(getResources().getColor(R.color.feb392));
        } else if (state == 2) {
            bgView.setBackgroundResource(R.drawable.cufe7033_line_shape_4);
            priceTv.setTextColor(getResources().getColor(R.color.fe7033));
            hasIv.setVisibility(GONE);
            topLay.setBackgroundColor(getResources().getColor(R.color.fe7033));
        } else {
            bgView.setBackgroundColor(getResources().getColor(R.color.f0f2f5));
            priceTv.setTextColor(getResources().getColor(R.color.c_999));
            // Only the done state recolours jinbiTv. States 1 and 2 leave its colour as it was
            // last set, so a tile that was once done keeps a grey jinbiTv.
            jinbiTv.setTextColor(getResources().getColor(R.color.c_999));
            hasIv.setVisibility(View.VISIBLE);
            topLay.setBackgroundColor(getResources().getColor(R.color.d1d7de));
        }
        timeTv.setText(timeS);
        priceTv.setText(priceS);
        iv.setImageResource(iconId);
    }


}
