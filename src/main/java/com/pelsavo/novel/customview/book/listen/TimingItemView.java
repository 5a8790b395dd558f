/*
 * Sleep-timer picker for a bottom dialog. It inflates a list of seven timer choices, preselects
 * the one equal to the stored "listentime" value, and routes row picks through
 * TimingSelectListener, built with this view. The close icon and close text dismiss the dialog
 * given through setButtomDialogView, and callBack is stored for outside code and not invoked here.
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
import app.core2.SystemInfoStore;
import app.listen.adapter.SelectItemAdapter;
import app.listen.listener.TimingSelectListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.listen.SelectItemBean;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;

import java.util.ArrayList;

public class TimingItemView extends RelativeLayout implements View.OnClickListener {

    public Context context;

    public TimingItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TimingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TimingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public SelectItemAdapter adapter;
    public ArrayList<SelectItemBean> selectItemBeans = new ArrayList<SelectItemBean>();
    public int selectposition = 0;

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.listen_timing_layout, this);
        findViewById(R.id.listen_timing_close_iv).setOnClickListener(this);
        findViewById(R.id.listen_timing_close_tv).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.listen_timing_close_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new SelectItemAdapter(context, selectItemBeans);
        recyclerView.setAdapter(adapter);
        addData();

        adapter.setCallBack(new TimingSelectListener(this));
    }

    //-1 不开启，-2 播完本章，其余为秒数
    public int[] times = {-1, -2, 600, 20 * 60, 30 * 60, 60 * 60, 90 * 60};

    private void addData() {

        String[] textnums = {"不开启", "播完本章", "10分钟", "20分钟", "30分钟", "60分钟", "90分钟"};
        // The stored long is compared with each int entry after widening, so 1800 matches index 4,
        // the 30-minute row.
        long currentTimer = SystemInfoStore.getInstance().getLongValue("listentime");
        // A stored value that matches nothing leaves selectposition at its initial 0, the
        // not-enabled row.
        for (int i = 0; i < times.length; i++) {
            if (currentTimer == times[i]) {
                selectposition = i;
                break;
            }
        }

        // Builds one bean per label, flagging only the matched index as selected;
        // notifyDataSetChanged then redraws, since the adapter was created with this list before
        // it was filled.
        for (int i = 0; i < textnums.length; i++) {
            SelectItemBean selectItemBean = new SelectItemBean();
            selectItemBean.setName(textnums[i]);
            if (selectposition == i) {
                selectItemBean.setSelected(true);
            } else {
                selectItemBean.setSelected(false);
            }
            selectItemBeans.add(selectItemBean);
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // Either close control dismisses the dialog when one has been set; otherwise the click is
        // ignored.
        if (v.getId() == R.id.listen_timing_close_iv || v.getId() == R.id.listen_timing_close_tv) {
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
