/*
 * Voice-timbre picker for a bottom dialog. Unlike the speed and timer pickers, it starts with an
 * empty list and is filled by the caller through addData, which also passes the selected index on
 * to TimbreAdapter. Row picks go through TimbreSelectListener, built with this view. The two close
 * controls dismiss the dialog set with setButtomDialogView, and callBack is held for outside code.
 */
package com.pelsavo.novel.customview.book.listen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SelectionCallback;
import app.listen.adapter.TimbreAdapter;
import app.listen.listener.TimbreSelectListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.listen.TimbreItemBean;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;

import java.util.ArrayList;

public class TimBreView extends RelativeLayout implements View.OnClickListener {

    public Context context;

    public TimBreView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TimBreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TimBreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public TimbreAdapter adapter;
    /**
     * Handed to the adapter once in init; addData edits this same list object in place and never
     * reassigns it.
     */
    public ArrayList<TimbreItemBean> selectItemBeans = new ArrayList<TimbreItemBean>();
    public int selectposition = 0;

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.listen_timbre_mun_layout, this);
        findViewById(R.id.listen_timbre_close_iv).setOnClickListener(this);
        findViewById(R.id.listen_timbre_close_tv).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.listen_timbre_close_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new TimbreAdapter(context, selectItemBeans);
        recyclerView.setAdapter(adapter);

        adapter.setCallBack(new TimbreSelectListener(this));
    }

    /**
     * Replaces the whole list on each call, so calling it twice does not duplicate rows.
     * selectposition is stored and forwarded unchecked, so the caller must keep it inside
     * 0..dates.size()-1, and a null dates throws from addAll.
     */
    public void addData(ArrayList<TimbreItemBean> dates, int selectposition) {
        selectItemBeans.clear();
        selectItemBeans.addAll(dates);
        this.selectposition = selectposition;
        adapter.setSelectPosition(this.selectposition);
    }


    @Override
    public void onClick(View v) {
        // When no dialog has been set, clicks on the close controls do nothing.
        if (v.getId() == R.id.listen_timbre_close_iv || v.getId() == R.id.listen_timbre_close_tv) {
            if (buttomDialogView != null) {
                buttomDialogView.dismiss();
            }
        }
    }

    public ButtomDialogView buttomDialogView;

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }

    public SelectionCallback callBack;

    public void setCallBack(SelectionCallback callBack) {
        this.callBack = callBack;
    }


}
