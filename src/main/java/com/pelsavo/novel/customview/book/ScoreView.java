/*
 * A rating form shown inside a bottom dialog: the user taps one of five stars, may write a
 * comment, and submits. Each star tap records the star value as a string, replaces the top section
 * with the label and comment box, and fills the stars up to the one tapped. Submitting sends the
 * book id, star and comment to the comment-score endpoint, and ScoreCallback handles the response.
 * setButtomDialogView must be called before the close buttons are used.
 */
package com.pelsavo.novel.customview.book;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.dialog.DialogUtil;
import app.ui.book.listener.ScoreTypeToken;
import app.ui.book.listener.ScoreCallback;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class ScoreView extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public LinearLayout topLay;
    public TextView desTv;
    public LinearLayout pingLay;
    public View zanview;
    public ImageView iv1,iv2,iv3,iv4,iv5;
    public ButtomDialogView buttomDialogView;
    public EditText editText;
    /**
     * Book id sent with the score; only the (Context, String) constructor sets it.
     */
    public String id;
    /**
     * Empty until a star is tapped, and postdata refuses to submit while it is empty.
     */
    public String star="";
    /**
     * Loading dialog shown while the score request is in flight. The field is public, so code
     * given this view can close it.
     */
    public Dialog dialog;
    public ScoreView(Context context,String ids) {
        super(context);
        this.context = context;
        this.id=ids;
        init();
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        LayoutInflater.from(context).inflate(R.layout.score_dialog_layout,this);
        topLay=(LinearLayout)findViewById(R.id.score_top_lay);
        desTv=(TextView) findViewById(R.id.score_des_tv);
        pingLay=(LinearLayout) findViewById(R.id.score_top_ping_lay);
        zanview=findViewById(R.id.score_p_znaview);
        iv1=findViewById(R.id.score_p_iv1);
        iv2=findViewById(R.id.score_p_iv2);
        iv3=findViewById(R.id.score_p_iv3);
        iv4=findViewById(R.id.score_p_iv4);
        iv5=findViewById(R.id.score_p_iv5);
        editText=findViewById(R.id.score_p_ed);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        findViewById(R.id.score_p_close_iv).setOnClickListener(this);
        findViewById(R.id.score_p_close_iv2).setOnClickListener(this);
        findViewById(R.id.score_p_fabiao).setOnClickListener(this);
    }

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }

    @Override
    public void onClick(View v) {
        // Both close buttons only dismiss the dialog; nothing is submitted.
        if(v.getId()==R.id.score_p_close_iv){
            buttomDialogView.dismiss();
        }else if(v.getId()==R.id.score_p_close_iv2){
            buttomDialogView.dismiss();
        }else if(v.getId()==R.id.score_p_iv1){
            // The star branches differ only in the star value, the label text and how many star
            // icons are filled. For example, tapping the third star sets star to "3" and fills iv1
            // to iv3, while iv4 and iv5 show the unchosen icon.
            star="1";
            desTv.setText("太差了");
            // The first tap switches the form from the top section to the label and comment box;
            // later taps repeat the same visibility changes with no further effect.
            topLay.setVisibility(GONE);
            pingLay.setVisibility(VISIBLE);
            zanview.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            iv1.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv2.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
            iv3.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
            iv4.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
            iv5.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
        }else if(v.getId()==R.id.score_p_iv2){
            desTv.setText("不太好");
            topLay.setVisibility(GONE);
            pingLay.setVisibility(VISIBLE);
            zanview.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            star="2";
            iv1.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv2.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv3.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
            iv4.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
            iv5.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
        }else if(v.getId()==R.id.score_p_iv3){
            desTv.setText("一般般");
            topLay.setVisibility(GONE);
            pingLay.setVisibility(VISIBLE);
            zanview.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            star="3";
            iv1.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv2.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv3.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv4.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
            iv5.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
        }else if(v.getId()==R.id.score_p_iv4){
            desTv.setText("还不错");
            topLay.setVisibility(GONE);
            pingLay.setVisibility(VISIBLE);
            zanview.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            star="4";
            iv1.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv2.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv3.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv4.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv5.setImageResource(R.mipmap.icon_bookcase_the_stars_did_not_choose);
        }else if(v.getId()==R.id.score_p_iv5){
            desTv.setText("超精彩");
            topLay.setVisibility(GONE);
            pingLay.setVisibility(VISIBLE);
            zanview.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            star="5";
            iv1.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv2.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv3.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv4.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
            iv5.setImageResource(R.mipmap.icon_bookcase_the_stars_have_chosen);
        }else if(v.getId()==R.id.score_p_fabiao){
            postdata();
        }
    }

    public void postdata() {
        //提交评论
        if (TextUtils.isEmpty(star)) {
            BaseApplication.getInstance().showToast("请评定星级");
            return;
        }
        // The loading dialog is shown before the request is sent and kept in dialog.
        dialog = DialogUtil.showLoadingDialog(context, "正在提交...");
        // The comment may be an empty string; only the star is checked before sending.
        HashMap map = new HashMap<>();
        map.put("book_id", id);
        map.put("star", star);
        map.put("comment", editText.getText().toString());
        // The map and COMMENT_SCORE_URL go to HttpCall's get. ScoreTypeToken and ScoreCallback
        // both receive this view, so the response handling can reach its public fields such as
        // dialog and buttomDialogView.
        HttpCall.create().get(map, HttpContents.COMMENT_SCORE_URL, new ScoreTypeToken(this), new ScoreCallback(this));
    }
}
