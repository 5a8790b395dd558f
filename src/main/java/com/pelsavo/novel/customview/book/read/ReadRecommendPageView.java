/*
 * Shows one recommended book at the end of a chapter. loadData stores the current book id and
 * sends a GET with book_id and chapter_num; RecommendBeanType parses the response and
 * RecommendHttpCallback handles it, and both are given this view. Taps do nothing until
 * bookItemBean is set. A tap on the add card shows a loading dialog and asks ApiRequests to add
 * the book to the shelf, handing this view and the dialog to RecommendAddCallback. A tap on the
 * cover opens the book's detail screen.
 */
package com.pelsavo.novel.customview.book.read;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.core2.ApiRequests;
import app.novel.read.listeners.RecommendAddCallback;
import app.novel.read.listeners.RecommendBeanType;
import app.novel.read.listeners.RecommendHttpCallback;
import app.util.dialog.DialogUtil;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.ReadRecommendBookBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.view.PageStyle;
import com.pelsavo.novel.ui.book.BookDetailsActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 章末推荐页：推荐一本书，可加入书架（稍后再读）或点开详情
 */
public class ReadRecommendPageView extends LinearLayout implements View.OnClickListener {
    public Context context;
    public boolean ishasdata = false;
    /**
     * The loaded recommendation. It is never assigned inside this class, and onClick checks it for
     * null before use.
     */
    public ReadRecommendBookBean bookItemBean;
    public PageStyle pageStyle;
    public CardView cardView;
    public TextView addTv, nameTv, desTv, typeTv, scoreTv;
    public ImageView imageView;
    public RatingBar starView;
    /**
     * Id of the book being read, not the recommended one; it starts empty and loadData overwrites
     * it.
     */
    public String bookId = "";

    public ReadRecommendPageView(Context context) {
        super(context);
        init(context);
    }

    public ReadRecommendPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.read_recommend_page_layout, this);
        cardView = findViewById(R.id.recommend_add_card);
        addTv = findViewById(R.id.recommend_add_tv);
        nameTv = findViewById(R.id.recommend_name_tv);
        desTv = findViewById(R.id.recommend_des_tv);
        typeTv = findViewById(R.id.recommend_type_tv);
        scoreTv = findViewById(R.id.recommend_score_tv);
        imageView = findViewById(R.id.recommend_cover_iv);
        starView = findViewById(R.id.recommend_star_view);
        // Only the card and the cover listen for clicks, so the else branch in onClick handles the
        // cover.
        cardView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    /**
     * 按本书和章号取推荐（GET_TUIJIAN_URL）
     */
    public void loadData(String bookId, String chapterNum) {
        this.bookId = bookId;
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("chapter_num", chapterNum);
        HttpCall.create().get(params, HttpContents.GET_TUIJIAN_URL, new RecommendBeanType(this), new RecommendHttpCallback(this, bookId, chapterNum));
    }

    /**
     * pageStyle must not be null. The score text keeps its own color.
     */
    public void setPageStyle(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
        nameTv.setTextColor(pageStyle.getFontColor());
        desTv.setTextColor(pageStyle.getOtherColor());
        typeTv.setTextColor(pageStyle.getOtherColor());
    }

    /**
     * Returns only the first tag; a null or empty list gives an empty string.
     */
    public String getTagString(List<String> tags) {
        return tags == null || tags.isEmpty() ? "" : tags.get(0);
    }

    @Override
    public void onClick(View v) {
        if (bookItemBean == null) return;
        if (v.getId() == R.id.recommend_add_card) {
            // A state of 1 makes the add tap do nothing, so no request is sent.
            if (bookItemBean.getState() == 1) return;
            Dialog dialog = DialogUtil.createLoadDialog(context, "正在添加书架...");
            ApiRequests.addToBookShelf(context, bookItemBean.getId(), "read_tj", new RecommendAddCallback(this, dialog));
        } else {
            // The detail screen gets a config carrying the recommended book's id and type 19.
            BookConfig bookConfig = new BookConfig.Builder().setBookId(bookItemBean.getId()).setType(19).build();
            BookDetailsActivity.startA(context, bookItemBean.getId(), bookConfig);
        }
    }
}
