/*
 * Shows a book's chapter list inside a bottom dialog, with a chapter count and a button that flips
 * the order. setData stores the source chapters and the selected index, then showList rebuilds the
 * displayed copy from them; only that copy is ever reversed. The selected index always refers to
 * the source order and is mapped into the shown order on each rebuild. Chapter taps go to
 * CatalogueClickListener, which is given this view. The close button dismisses the dialog set
 * through setButtomDialogView.
 */
package com.pelsavo.novel.customview.book.listen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SelectionCallback;
import app.listen.adapter.ChapterAdapter;
import app.listen.listener.CatalogueClickListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 听书目录：sotype 1 正序，2 倒序；选中的章节以 4 回调
 */
public class CatalogueView extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public RecyclerView recyclerView;
    public TextView numTv;
    public TextView sortTv;
    public ChapterAdapter adapter;
    /**
     * Handed to ChapterAdapter at construction; showList refills this same object instead of
     * assigning a new list.
     */
    public ArrayList<BookChapterBean> list = new ArrayList<>();
    /**
     * Chapters in source order; setData puts the caller's list here without copying it.
     */
    public List<BookChapterBean> bookChapterBeans = new ArrayList<>();
    public int sotype = 1;
    /**
     * Index of the selected chapter in source order, not in display order.
     */
    public int selectposition = 0;
    public ButtomDialogView buttomDialogView;
    public SelectionCallback callBack;

    public CatalogueView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.listen_catalogue_layout, this);
        numTv = findViewById(R.id.listen_catalogue_num_tv);
        sortTv = findViewById(R.id.listen_catalogue_sort_tv);
        sortTv.setOnClickListener(this);
        findViewById(R.id.listen_catalogue_close_iv).setOnClickListener(this);
        recyclerView = findViewById(R.id.listen_catalogue_lv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChapterAdapter(context, list);
        adapter.setCallBack(new CatalogueClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * bookChapterBeans must not be null because its size is read right away; position should lie
     * within the list. For example, 120 chapters show 共120章.
     */
    public void setData(List<BookChapterBean> bookChapterBeans, int position) {
        this.bookChapterBeans = bookChapterBeans;
        selectposition = position;
        numTv.setText("共" + bookChapterBeans.size() + "章");
        showList();
    }

    /**
     * Copies the source chapters, reverses the copy when sotype is 2 and maps the selection into
     * that order. For example, 10 chapters with index 2 selected, shown in reverse, put the
     * selection at 10 - 2 - 1 = 7.
     */
    public final void showList() {
        list.clear();
        list.addAll(bookChapterBeans);
        int position = selectposition;
        if (sotype == 2) {
            Collections.reverse(list);
            position = list.size() - selectposition - 1;
        }
        // The label names the order a tap switches to, not the order now on screen.
        sortTv.setText(sotype == 2 ? "正序" : "倒序");
        // Highlight and scroll both use the mapped position, so they match the displayed order.
        adapter.selectPosition(position);
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.listen_catalogue_close_iv) {
            if (buttomDialogView != null) {
                buttomDialogView.dismiss();
            }
        } else if (v.getId() == R.id.listen_catalogue_sort_tv) {
            // Toggles between 1 and 2; any value other than 2 becomes 2.
            sotype = sotype == 2 ? 1 : 2;
            // Rebuilding keeps the same chapter selected while its row moves.
            showList();
        }
    }

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }

    public void setCallBack(SelectionCallback callBack) {
        this.callBack = callBack;
    }
}
