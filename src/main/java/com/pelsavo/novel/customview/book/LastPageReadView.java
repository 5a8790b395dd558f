/*
 * Builds the page shown after a book's last chapter: a status message, action links and a
 * four-column grid of recommended books. setData stores the book and picks the texts by whether
 * its status is 2 (finished). It then requests recommendations through searchOther, whose response
 * goes to a LastPageTypeToken and a LastPageCallback that both receive this view. onClick reads
 * the book stored by setData, so the change, author and urge links act only after setData has run.
 * setPageStyle and setAdapterColor recolour the same views, for the current reading theme or for
 * white text.
 */
package com.pelsavo.novel.customview.book;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.items.RecommendAdapter;
import app.ui.book.listener.LastPageItemCallback;
import app.ui.book.listener.LastPageTypeToken;
import app.ui.book.listener.LastPageCallback;
import app.ui.book.listener.LastPageUrgeCallback;
import app.events.IndexMapHolder;
import app.image2.BitmapUtils;
import app.book.BookShelfHelper;
import app.core2.ApiRequests;
import app.core2.SystemInfoStore;

import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.view.PageStyle;
import com.pelsavo.novel.ui.book.AuthorActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class LastPageReadView extends LinearLayout implements View.OnClickListener {
    public Context context;
    public TextView nameTv;
    public TextView changeTv;
    public ArrayList<BookItemBean> bookItemBeans = new ArrayList<>();
    public RecommendAdapter adapter;

    public TextView tv1, tv2, tv3, tv4;
    public ImageView iv1, iv2;

    public LastPageReadView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LastPageReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public LastPageReadView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    private void init() {
        LayoutInflater.from(context).inflate(R.layout.lastpage_read_layout, this);
        View hview = findViewById(R.id.bookread_tuijian_hview);
        RecyclerView lv = findViewById(R.id.bookread_tuijian_lv);
        LinearLayout lvLay = findViewById(R.id.bokkread_tuijian_lay);
        nameTv = findViewById(R.id.bookread_tuijian_name_tv);
        changeTv = findViewById(R.id.bookread_tuijian_change_tv);
        tv1 = findViewById(R.id.lastread_tv1);
        tv2 = findViewById(R.id.lastread_tv2);
        tv3 = findViewById(R.id.lastread_tv3);
        tv4 = findViewById(R.id.lastread_tv4);
        iv1 = findViewById(R.id.lastread_iv1);
        iv2 = findViewById(R.id.lastread_iv2);
        changeTv.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        // Shows four books per row. The adapter gets the shared bookItemBeans list and reports
        // item clicks to a LastPageItemCallback built with this view.
        lv.setLayoutManager(new GridLayoutManager(context, 4));

        adapter = new RecommendAdapter(context, bookItemBeans, 12);
        lv.setAdapter(adapter);
        adapter.setCallBack(new LastPageItemCallback(this));
    }

    /**
     * Holds the book passed to setData. Before setData runs it is null, and the click branches
     * that read it check for that.
     */
    public CollBookBean collBookBean1;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bookread_tuijian_change_tv) {
            if (collBookBean1 != null) {
                // Reloads recommendations for the same book.
                searchOther(collBookBean1.get_id());
            }
        } else if (v.getId() == R.id.lastread_tv2) {
            // Acts only for a finished book. The context is cast to Activity and finished before
            // the author page opens, so this view must be hosted in an Activity.
            if (collBookBean1 != null && collBookBean1.getStatus() == 2) {
                ((Activity) context).finish();
                AuthorActivity.invoke(context, collBookBean1.getAuthor_id());
            }
        } else if (v.getId() == R.id.lastread_tv3) {
            // Finished books jump to MainActivity with IndexMapHolder(0). Unfinished books send an
            // urge request only when BookShelfHelper allows the key formed by joining the id and
            // the chapter count. For example, id "b1" with 120 chapters gives "b1120", so a new
            // chapter count yields a new key.
            if (collBookBean1 != null && collBookBean1.getStatus() == 2) {
                MainActivity.invoke(context);
                IndexMapHolder event = new IndexMapHolder(0);
                EventBus.getDefault().post(event);
            } else if (collBookBean1 != null && BookShelfHelper.shouldRemindUpdate(collBookBean1.get_id() + collBookBean1.getChapter_count())) {
                ApiRequests.urgeUpdate(context, collBookBean1.get_id(), collBookBean1.getChapter_count(), new LastPageUrgeCallback(this));
            }
        } else if (v.getId() == R.id.lastread_tv4) {
            MainActivity.invoke(context);
            // The posted index is 2, or 3 when the welf_sw switch is 1.
            int key = 2;
            if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                key = 3;
            }
            IndexMapHolder event = new IndexMapHolder(key);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Skips the request while sertag is 2; nothing in this class changes sertag from its initial
     * 1. Otherwise it sends book_id with position read_lastchapter to the search URL.
     */
    public void searchOther(String bookId) {
        if (sertag == 2) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("position", "read_lastchapter");
        HttpCall.create().get(map, HttpContents.BOOKDEATIAL_SEARCH_URL, new LastPageTypeToken(this), new LastPageCallback(this));

    }


    /**
     * Collapses the header spacer to zero height and switches the grid, the name and the change
     * link to white and semi-transparent white.
     */
    @SuppressLint("ResourceType")
    public void setAdapterColor() {
        View hview = findViewById(R.id.bookread_tuijian_hview);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.height = 0;
        hview.setLayoutParams(lp);
        adapter.setColors(getResources().getColor(R.color.ffffff), getResources().getColor(R.color.c50ffffff));
        nameTv.setTextColor(getResources().getColor(R.color.ffffff));
        changeTv.setTextColor(getResources().getColor(R.color.c50ffffff));
    }


    public void setData(CollBookBean collBookBean) {

        // getStatus is called right after this assignment, so collBookBean must not be null.
        this.collBookBean1 = collBookBean;

        if (collBookBean1.getStatus() == 2) { //完结
            tv1.setText("（全书完）");
            tv2.setText("去看作者更多书籍");
            tv3.setText("去书城看看");
            tv4.setText("去书架看看");
        } else {
            tv1.setText("作者努力更新中");
            tv2.setText("明天再来看看吧");

            if (collBookBean != null && BookShelfHelper.shouldRemindUpdate(collBookBean.get_id() + collBookBean.getChapter_count())) {
                tv3.setText("催更");
            } else {
                tv3.setText("已催");
                // mutate() keeps the alpha change on this view's background drawable instead of on
                // others sharing its state. An alpha of 80 out of 255 dims the already-urged link.
                tv3.getBackground().mutate().setAlpha(80);
            }
            tv4.setText("去书架看看");
        }
        // Recommendations load on every setData call unless sertag is 2.
        searchOther(collBookBean.get_id());
    }


    /**
     * Colours come from the current PageStyle. Only finished books show iv1 and give tv2 the main
     * font colour; other books hide iv1 and use the secondary colour.
     */
    public void setPageStyle(CollBookBean collBookBeanl) {
        int style = ReadSettingManager.getInstance().getPageStyleIndex();
        PageStyle pageStyle = PageStyle.getInstance(style);

        adapter.setColors(pageStyle.getFontColor(), pageStyle.getOtherColor());

        tv1.setTextColor(pageStyle.getFontColor());

        if (collBookBeanl.getStatus() == 2) {
            tv2.setTextColor(pageStyle.getFontColor());
            iv1.setVisibility(VISIBLE);
        } else {
            tv2.setTextColor(pageStyle.getOtherColor());
            iv1.setVisibility(View.GONE);
        }
        tv4.setTextColor(pageStyle.getFontColor());

        // Tints the return vector to the font colour, falling back to the untinted bitmap when
        // tinting returns null. The same bitmap is set on both image views.
        Bitmap bitmapl = BitmapUtils.tintVectorToBitmap(context, pageStyle.getFontColor(), R.drawable.ic_icon_return);
        if (bitmapl == null) {
            bitmapl = BitmapUtils.loadResourceBitmap(context, R.drawable.ic_icon_return);
        }

        iv1.setImageBitmap(bitmapl);
        iv2.setImageBitmap(bitmapl);
    }

    public int sertag = 1;
}
