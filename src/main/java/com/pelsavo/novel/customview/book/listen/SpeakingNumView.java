/*
 * Playback-speed picker shown inside a bottom dialog. It inflates a layout with a vertical list
 * and two close controls, fills the list with seven speed labels, and marks the one matching the
 * stored "speakingnum" value. Row picks go through SpeakingNumSelectListener, which receives this
 * view. The close icon and close text dismiss the dialog set through setButtomDialogView, and
 * callBack is stored for outside code and not called here.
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
import app.listen.listener.SpeakingNumSelectListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.listen.SelectItemBean;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;

import java.util.ArrayList;

public class SpeakingNumView extends RelativeLayout implements View.OnClickListener {

    public Context context;

    public SpeakingNumView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SpeakingNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SpeakingNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public SelectItemAdapter adapter;
    public ArrayList<SelectItemBean> selectItemBeans = new ArrayList<SelectItemBean>();
    public int selectposition = 0;

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.listen_speaking_mun_layout, this);
        findViewById(R.id.listen_speaking_close_iv).setOnClickListener(this);
        findViewById(R.id.listen_speaking_close_tv).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.listen_speaking_close_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is given selectItemBeans before addData fills it, so addData finishes with
        // notifyDataSetChanged.
        adapter = new SelectItemAdapter(context, selectItemBeans);
        recyclerView.setAdapter(adapter);
        addData();

        adapter.setCallBack(new SpeakingNumSelectListener(this));
    }

    //0.5,0.75,1.0,1.25,1.5,1.75,2.0
    public float[] nums = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};

    private void addData() {

        String[] textnums = {"0.5倍", "0.75倍", "1.0倍", "1.25倍", "1.5倍", "1.75倍", "2.0倍"};
        // -0.1f marks no stored speed and falls back to index 2 (1.0x). A stored value is matched
        // by exact float equality, so 1.5f selects index 4. A stored value that matches no entry
        // leaves selectposition at 0, the 0.5x row.
        if (SystemInfoStore.getInstance().getFloatValue("speakingnum") != -0.1f) {
            for (int i = 0; i < nums.length; i++) {
                if (SystemInfoStore.getInstance().getFloatValue("speakingnum") == nums[i]) {
                    selectposition = i;
                    break;
                }
            }
        } else {
            selectposition = 2;
        }


        // Exactly one bean is flagged selected, the one at selectposition.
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
        // Both close controls share this handler; when no dialog has been set, the click does
        // nothing.
        if (v.getId() == R.id.listen_speaking_close_iv || v.getId() == R.id.listen_speaking_close_tv) {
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
