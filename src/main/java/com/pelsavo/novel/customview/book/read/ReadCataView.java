/*
 * Catalogue panel for the reader, with book title and status texts, a progress percentage, a sort
 * toggle, and a chapter list with a drag handle. refreshItems stores the chapters in source order
 * in listadapter2. sortActivityList copies them into listadapter, forward or reversed depending on
 * sotype, refreshes the adapter, and reselects the current chapter, mirroring its index when the
 * order is reversed. Chapter lookups match by chapter-number string and return index 0 when
 * nothing matches. Scroll, drag and item-click handling are done by listener objects that receive
 * this view and its public fields.
 */
package com.pelsavo.novel.customview.book.read;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.novel.read.listeners.CataScrollTouchListener;
import app.novel.read.listeners.CataScrollListener;
import app.novel.read.listeners.CataItemClickListener;
import app.nav.ScreenHelper;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.pagereader.adapter.CategoryAdapter;
import com.pelsavo.novel.pagereader.view.TxtChapter;
import com.pelsavo.novel.ui.book.BookDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ReadCataView extends LinearLayout implements View.OnClickListener {

    public Context context;

    public ImageView scrollIv;

    public TextView booknameTv, paixuTv,lianzaiTv,baifenTv;
    public LinearLayout topLay;

    /**
     * Chapters in displayed order, handed to the CategoryAdapter at setup. sortActivityList
     * rewrites this list in place.
     */
    public ArrayList<TxtChapter> listadapter = new ArrayList<>();

    /**
     * Chapters in source order, as last passed to refreshItems. Every re-sort starts from this
     * list.
     */
    public ArrayList<TxtChapter> listadapter2 = new ArrayList<>();

    public CategoryAdapter mCategoryAdapter;
    public RecyclerView mLvCategory;

    /**
     * Passed as the type to BookConfig when tapping the title opens book details.
     */
    public int typetag=0;

    public void setTypetag(int typetag) {
        this.typetag = typetag;
    }

    public ReadCataView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public ReadCataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public ReadCataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public RelativeLayout parentLayout;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_cata_view_layout, this);

        baifenTv= findViewById(R.id.baifen_bi_tv1);
        lianzaiTv= findViewById(R.id.read_booklianzai_tv1);
        paixuTv= findViewById(R.id.read_book_paixu_tv1);
        booknameTv= findViewById(R.id.read_bookname_tv1);
        mLvCategory = findViewById(R.id.read_iv_category1);
        scrollIv= findViewById(R.id.read_iv_scrolliv);
        topLay= findViewById(R.id.catatop_layout);


        booknameTv.setOnClickListener(this);
        paixuTv.setOnClickListener(this);

        parentLayout= findViewById(R.id.read_iv_lay);
        setUpAdapter();

        ScreenHelper instance = ScreenHelper.getInstance(context);
        float h =instance.getRealScreenHeight(context);
        topLay.measure(0, 0);
        // top is the top bar's unconstrained measured height plus the notch height; for example, a
        // 120px bar under a 40px notch gives 160. The context must be an Activity, or the cast
        // throws. The real screen height is passed to the drag listener.
        top =  topLay.getMeasuredHeight() +  ScreenHelper.getNotchHeight((Activity) context);
        scrollIv.setOnTouchListener(new CataScrollTouchListener(this,h));
        mLvCategory.addOnScrollListener(new CataScrollListener(this));
    }

    private void setUpAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLvCategory.setLayoutManager(linearLayoutManager);
        mCategoryAdapter = new CategoryAdapter(context, listadapter);
        mLvCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new CataItemClickListener(this));
    }


    public int top = 0;

    public boolean canscroll = true;


    /**
     * Type 2 removes the title's compound drawables, and in onClick it also stops the title from
     * opening book details.
     */
    public void setBooktype(int booktype) {
        this.booktype = booktype;

        if(booktype==2){
            booknameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }
    }

    /**
     * Only listadapter2 and the adapter receive the new chapters here. listadapter itself is
     * rebuilt from listadapter2 only when sortActivityList runs.
     */
    public void refreshItems(List<TxtChapter> beanList,String bookid) {
        this.bookid=bookid;
        listadapter2.clear();
        listadapter2.addAll(beanList);
        mCategoryAdapter.refreshItems(beanList);
    }

    public void setBaifenBi(String baifenStr){
        baifenTv.setText(baifenStr);
    }


    // 滑动范围
    public int range = 0;

    public void setNameTxt(String paixuTx,String lianzaiTx){
        booknameTv.setText(paixuTx);
        lianzaiTv.setText(lianzaiTx);
    }


    /**
     * Searches the displayed list and skips chapters whose number is null. The first match wins,
     * and no match returns 0, which looks the same as a match in the first row. When the order is
     * reversed, the index returned is the reversed one.
     */
    public int getSelectPosition2(String daopusition){
        int timmp=0;
        for(int is=0;is<listadapter.size();is++){
            if(listadapter.get(is).getChapter_num()!=null){
                if(listadapter.get(is).getChapter_num().equals(daopusition)){
                    timmp=is;
                    break;
                }
            }
        }
        return timmp;
    }

    public void setChapter(String daopusition){
        int todpii = getSelectPosition2(daopusition);
        mCategoryAdapter.setChapter(todpii);
    }

    public void scrollPosi(String daopusition){
        // Skipped while the adapter is empty, so nothing scrolls to or selects index 0 before data
        // arrives.
        if(mCategoryAdapter.getItemCount()>0){
            int todpii = getSelectPosition2(daopusition);
            mLvCategory.scrollToPosition(todpii);
            mCategoryAdapter.setSelect(todpii);
        }
    }

    //正序倒序等
    public int sotype = 1;

    /**
     * Index of the selected chapter in source order. sortActivityList mirrors it when the display
     * is reversed.
     */
    public int myselectposition = 0;

    /**
     * Same first-match-or-0 rule, applied to a list the caller passes in. Here a null chapter
     * number throws, unlike in getSelectPosition2.
     */
    public int getSelectPosition1(List<BookChapterBean> selectmlist ,String daopusition){
        int timmp=0;
        for(int is=0;is<selectmlist.size();is++){
            if(selectmlist.get(is).getChapter_num().equals(daopusition)){
                timmp=is;
                break;
            }
        }
        return timmp;
    }

    /**
     * Like getSelectPosition2 but searches source order, so the result does not depend on sotype.
     */
    public int getSelectPosition3(String daopusition){
        int timmp=0;
        for(int is=0;is<listadapter2.size();is++){
            if(listadapter2.get(is).getChapter_num().equals(daopusition)){
                timmp=is;
                break;
            }
        }
        return timmp;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.read_book_paixu_tv1){
            // Flips sotype between 1 and 2 and shows the label for the other order. The adapter is
            // cleared before the list is rebuilt.
            if(sotype == 1){
                paixuTv.setText("正序");
                sotype = 2;
            }else{
                sotype = 1;
                paixuTv.setText("倒序");
            }
            mCategoryAdapter.clear();
            sortActivityList();
        }else if(v.getId()==R.id.read_bookname_tv1){
            if(booktype!=2){
                // bookid is concatenated with an empty string, so a null id becomes the text null
                // in the config, while startA receives the raw value.
                BookConfig bookConfig=new BookConfig.Builder().setBookId(bookid+"").setType(typetag).build();
                BookDetailsActivity.startA(context,bookid,bookConfig);
            }
        }
    }

    public ReadCataCallback cataCallback;

    public void setCataCallback(ReadCataCallback cataCallback) {
        this.cataCallback = cataCallback;
    }

    public interface ReadCataCallback {
        void saveCall(int myselectposition);
        void itemClick(int position);
    }

    public int booktype = 1;

    public String bookid = "";

    public void sortActivityList(){
        //逆序处理
        List<TxtChapter> sortFriendList = listadapter2;
        final ArrayList<TxtChapter> fList = new ArrayList<>();
        // sotype 1 keeps source order, and any other value reverses it.
        if(sotype ==1){
            for (int i = 0; i < sortFriendList.size(); i++) {
                fList.add((TxtChapter) sortFriendList.get(i));
            }
        }else{
            for (int i = sortFriendList.size() - 1; i >= 0; i--) {
                fList.add((TxtChapter) sortFriendList.get(i));
            }
        }

        listadapter.clear();
        listadapter.addAll(fList);
        mCategoryAdapter.notifyDataSetChanged();

        if(sotype ==1){
            mCategoryAdapter.setSelect(myselectposition);
        }else{
            // Mirrored index: with 10 chapters and myselectposition 3, the row is 10-3-1 = 6. Only
            // the reversed case scrolls; forward order only selects.
            mCategoryAdapter.setSelect((listadapter.size() - myselectposition -1));
            mLvCategory.scrollToPosition(listadapter.size() - myselectposition -1);
        }
    }


}
