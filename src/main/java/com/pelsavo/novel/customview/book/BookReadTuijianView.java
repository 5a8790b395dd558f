/*
 * Recommendation block for a given book that shows results in a four-column grid and requests them
 * from the server as soon as it is created. searchOther sends the book id with a fixed position
 * value, and RecommendTypeToken and RecommendCallback, both given this view, handle the response.
 * The change button repeats the same request. setAdapterColor and setPageStyle recolor the grid
 * for different reading backgrounds.
 */
package com.pelsavo.novel.customview.book;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.items.RecommendAdapter;
import app.ui.book.listener.RecommendTypeToken;
import app.ui.book.listener.RecommendCallback;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.view.PageStyle;

import java.util.ArrayList;
import java.util.HashMap;

public class BookReadTuijianView extends LinearLayout implements View.OnClickListener {

    public TextView nameTv;
    public TextView changeTv;
    public Context context;
    public CollBookBean collBookBean;
    public int typetag = 0;
    public RecommendAdapter adapter;
    public ArrayList<BookItemBean> bookItemBeans = new ArrayList<>();

    public BookReadTuijianView(Context context, CollBookBean collBookBean, int type) {
        super(context);
        this.context = context;
        this.collBookBean = collBookBean;
        this.typetag = type;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.bookread_tuijian_layout, this);
        View view = findViewById(R.id.bookread_tuijian_hview);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The spacer above the list starts at 170dp; setAdapterColor later collapses it to zero
        // height.
        layoutParams.height = ScreenUtils.dpToPx(170);

        view.setLayoutParams(layoutParams);
        RecyclerView lv = (RecyclerView) findViewById(R.id.bookread_tuijian_lv);
        LinearLayout lay = (LinearLayout) findViewById(R.id.bokkread_tuijian_lay);
        nameTv = (TextView) findViewById(R.id.bookread_tuijian_name_tv);
        changeTv = (TextView) findViewById(R.id.bookread_tuijian_change_tv);
        changeTv.setOnClickListener(this);
        // Four columns per row; the adapter is built around bookItemBeans.
        lv.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new RecommendAdapter(context, bookItemBeans, 13);
        lv.setAdapter(adapter);
        // collBookBean must be non-null, since its id is read during construction.
        searchOther(collBookBean.get_id());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bookread_tuijian_change_tv) {
            // Sends the same request as at construction, with the same book id.
            searchOther(collBookBean.get_id());
        }
    }

    //更多推荐
    public void searchOther(String type) {
        // The type parameter holds the book id; it is sent as book_id along with the fixed
        // position value listen_bottom.
        HashMap map = new HashMap<>();
        map.put("book_id", type);
        map.put("position", "listen_bottom");
        HttpCall.create().get(map, HttpContents.BOOKDEATIAL_SEARCH_URL,
                new RecommendTypeToken(this),
                new RecommendCallback(this));

    }

    @SuppressLint("ResourceType")
    public void setAdapterColor() {
        View view = findViewById(R.id.bookread_tuijian_hview);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Zero height hides the spacer while keeping it in the layout.
        layoutParams.height = 0;
        view.setLayoutParams(layoutParams);
        // The grid and both labels switch to white, with the c50ffffff color used for the
        // secondary text.
        adapter.setColors(getResources().getColor(R.color.ffffff), getResources().getColor(R.color.c50ffffff));
        nameTv.setTextColor(getResources().getColor(R.color.ffffff));
        changeTv.setTextColor(getResources().getColor(R.color.c50ffffff));
    }

    public void setPageStyle() {
        // Colors come from the PageStyle that matches the reader's saved page style index; unlike
        // setAdapterColor, this leaves the two labels and the spacer unchanged.
        PageStyle pageStyle = PageStyle.getInstance(ReadSettingManager.getInstance().getPageStyleIndex());
        adapter.setColors(pageStyle.getFontColor(), pageStyle.getOtherColor());
    }
}
