/*
 * A share panel that inflates a set of target layouts and turns each tap into an integer key
 * passed to a single registered ShareButtonClick. Construction hides the divider, the bottom row
 * and the top area, and visiableButtomLay later reveals only the divider and the bottom row. One
 * onClick serves every registered child and chooses the key by switching on the tapped view's id.
 */
package com.pelsavo.novel.customview.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelsavo.novel.R;

/**
 * 分享点击的view
 */
public class NewShareView extends LinearLayout implements View.OnClickListener {
    public Context context;
    public View lineView;
    public LinearLayout buttLay;

    public NewShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NewShareView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Both constructors run this, so lineView and buttLay are always bound before
     * visiableButtomLay can use them.
     */
    private void init() {
        inflate(context, R.layout.new_share_layout, this);
        LinearLayout wxPy, wxLay, qqspaceLay, qqLay, sinaLay, jubaoLay, bookdeatilLay;
        wxPy = findViewById(R.id.share_wxpy_layout);
        wxLay = findViewById(R.id.share_wx_layout);
        qqspaceLay = findViewById(R.id.share_qqspase_layout);
        qqLay = findViewById(R.id.share_qq_layout);
        sinaLay = findViewById(R.id.share_sina_layout);
        jubaoLay = findViewById(R.id.share_jubao_layout);
        bookdeatilLay = findViewById(R.id.share_bookdeatial_layout);
        lineView = findViewById(R.id.share_lin_view);
        buttLay = findViewById(R.id.share_buttom_lay);
        lineView.setVisibility(GONE);
        buttLay.setVisibility(GONE);
        // The top area is hidden without being kept in a field, so nothing in this class shows it
        // again.
        findViewById(R.id.new_share_top_lay).setVisibility(GONE);

        wxPy.setOnClickListener(this);
        wxLay.setOnClickListener(this);
        qqLay.setOnClickListener(this);
        sinaLay.setOnClickListener(this);
        qqspaceLay.setOnClickListener(this);
        jubaoLay.setOnClickListener(this);

        bookdeatilLay.setOnClickListener(this);
        // The cancel entry shares onClick but matches no case, so a tap on it reports key 0.
        findViewById(R.id.share_quxiao_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id the switch does not match leaves the key at 0, and the callback still fires with
        // that 0.
        int key = 0;
        switch (v.getId()) {
            // Keys follow the case labels, not the order of registration: wx sends 1, wxpy 2, qq
            // 3, qqspase 4, sina 5, bookdeatial 6 and jubao 7, so a tap on share_wxpy_layout sends
            // 2.
            case R.id.share_wxpy_layout:
                key = 2;
                break;
            case R.id.share_wx_layout:
                key = 1;
                break;
            case R.id.share_qq_layout:
                key = 3;
                break;
            case R.id.share_qqspase_layout:
                key = 4;
                break;
            case R.id.share_sina_layout:
                key = 5;
                break;
            case R.id.share_bookdeatial_layout:
                key = 6;
                break;
            case R.id.share_jubao_layout:
                key = 7;
                break;
        }
        // With no callback set, taps are dropped and nothing else happens.
        if (shareButtonClick != null) {
            shareButtonClick.onClick(key);
        }
    }

    public ShareButtonClick shareButtonClick;

    public void setShareButtonClick(ShareButtonClick shareButtonClick) {
        this.shareButtonClick = shareButtonClick;
    }

    public interface ShareButtonClick {
        void onClick(int key);
    }

    /**
     * Only the divider and the bottom row come back; new_share_top_lay stays hidden.
     */
    public void visiableButtomLay() {   //显示底部布局
        lineView.setVisibility(View.VISIBLE);
        buttLay.setVisibility(View.VISIBLE);
    }
}
