/*
 * Content view for a closing prompt. It inflates its layout, gives one listener object to each of
 * three tappable areas (the cancel icon and two option containers), and sends a GET request as
 * soon as it is built. ClodeTjTypeToken and ClodeTjCallback handle that request, and both are
 * given this view; setTimeTxt fills in the no-ad time message.
 */
package com.pelsavo.novel.customview.advertisement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.advert.listener.CloseAdverDismissListener;
import app.ui.advert.listener.CloseAdverReadListener;
import app.ui.advert.listener.CloseAdverLoginListener;
import app.ui.advert.listener.ClodeTjTypeToken;
import app.ui.advert.listener.ClodeTjCallback;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

/**
 * Description:关闭弹窗（氪金、看广告）
 */
public class CloseAdverTisementView extends RelativeLayout {

    public Context context;
    public TextView tv1;
    public TextView tv2;
    public TextView notimeTv;
    public ButtomDialogView buttomDialogView;


    /**
     * Set by the caller; this view does not create the dialog itself.
     */
    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }

    public CloseAdverTisementView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CloseAdverTisementView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CloseAdverTisementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.close_adver_tisemnet_layout, this);
        tv1 = (TextView) findViewById(R.id.close_ad_tv1);
        tv2 = (TextView) findViewById(R.id.close_ad_tv2);
        notimeTv = (TextView) findViewById(R.id.clode_noadtime_tv);
        // Each click listener is built with this view as its argument.
        findViewById(R.id.clode_adv_cannel_iv).setOnClickListener(new CloseAdverDismissListener(this));
        findViewById(R.id.clode_adv_one_lay).setOnClickListener(new CloseAdverReadListener(this));
        findViewById(R.id.clode_adv_huiyuan_lay).setOnClickListener(new CloseAdverLoginListener(this));
        // Runs from every constructor, so each new instance sends its own request.
        postData();
    }


    private void postData() {
        // The parameter map stays empty; only the URL and the two handler objects change the
        // request.
        HashMap map = new HashMap<>();

        HttpCall.create().get(map, HttpContents.GETCLOSETONGJI_URL,
                new ClodeTjTypeToken(this),
                new ClodeTjCallback(this));
    }

    public void setTimeTxt(String longstr) {
        // Builds the offer text of an ad-free period in exchange for a 30-second video; longstr is
        // inserted as the number of minutes, so "5" yields a five-minute offer.
        notimeTv.setText("看30秒视频，换取" + longstr + "分钟无广告");

    }
}
