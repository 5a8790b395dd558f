/*
 * Shows the reading-history list and lets the user select entries and act on them through confirm
 * dialogs. onResume reloads the list from BookRepository into collBookBeans, the list the
 * HistoryAdapter was built on, and every reload clears and refills that list in place before
 * notifying the adapter. Selection is stored on each bean as select type 2; getCount counts it and
 * updateDeleteButton shows it after every reload or change. The manage button toggles the type
 * field between 1 and 2 and passes it to the adapter, while changeRead and resetReadState save
 * openread changes and then reload the list.
 */
package com.pelsavo.novel.ui.shelf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.s.b.a.bookshelf.HistoryAdapter;
import app.history.callbacks.ClearConfirmListener;
import app.history.callbacks.DeleteButtonUpdater;
import app.history.callbacks.DeleteConfirmListener;
import app.popup.window.ListDividerDecoration;
import app.core2.EventReporter;

import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.pagereader.db.BookRepository;

import java.util.ArrayList;

/**
 * 浏览记录
 */
public class BookHistoryActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * The adapter is constructed on this same list object, and the methods here only clear and
     * refill it rather than assigning a new list.
     */
    public ArrayList<CollBookBean> collBookBeans = new ArrayList<>();
    public HistoryAdapter adapter;
    public TextView delTv;
    public TextView titleTv;
    public TextView clearTv;
    public ImageView backIv;
    public TextView manageTv;
    public LinearLayout delLay;
    public LinearLayout nodatLay;
    /**
     * Mode handed to the adapter: 1 while browsing, 2 while the manage controls are shown.
     */
    public int type = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_history_layout;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        initView();
        EventReporter.startEventTaskG(4, "");
    }

    /**
     * Relies on the view fields already being bound; the delete button starts not clickable and
     * only updateDeleteButton makes it clickable, once an entry is selected.
     */
    public final void initView() {
        backIv.setOnClickListener(this);
        manageTv.setOnClickListener(this);
        delTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
        delTv.setClickable(false);

        RecyclerView recyclerView = findViewById(R.id.bookhistory_recycleview);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, 0, 1, getResources().getColor(R.color.eeff12)));
        adapter = new HistoryAdapter(this, collBookBeans);
        recyclerView.setAdapter(adapter);
        adapter.setSelectListener(new DeleteButtonUpdater(this));
        // The list is still empty at this point, so this call shows the empty layout until
        // onResume fills the list.
        updateDeleteButton();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bookhistory_back_iv) {
            finish();
        } else if (v.getId() == R.id.bookhistory_manager_tv) {
            // Entering mode 2 shows the delete bar and the clear button and hides the back icon
            // and the title; the else branch restores them and returns to mode 1.
            if (type == 1) {
                type = 2;
                delLay.setVisibility(View.VISIBLE);
                manageTv.setText("取消");
                clearTv.setVisibility(View.VISIBLE);
                backIv.setVisibility(View.GONE);
                titleTv.setVisibility(View.GONE);
            } else {
                type = 1;
                delLay.setVisibility(View.GONE);
                manageTv.setText("管理");
                clearTv.setVisibility(View.GONE);
                backIv.setVisibility(View.VISIBLE);
                titleTv.setVisibility(View.VISIBLE);
            }
            adapter.setType(type);
        } else if (v.getId() == R.id.bookhistory_del_tv) {
            // With no entries there is nothing to delete, so no dialog opens.
            if (collBookBeans.size() == 0)
                return;
            MessageDialog dialog = new MessageDialog(this);
            dialog.show();
            dialog.setTitleTxt("确认删除书籍");
            dialog.setState(2);
            dialog.setButtonOnClickListener(new DeleteConfirmListener(this));
        } else if (v.getId() == R.id.bookhistory_clear_tv) {
            // Unlike the delete branch, clearing opens its dialog even when the list is empty;
            // each dialog's button listener is given this activity.
            MessageDialog dialog = new MessageDialog(this);
            dialog.setTitleTxt("确认删除书籍");
            dialog.setState(2);
            dialog.show();
            dialog.setButtonOnClickListener(new ClearConfirmListener(this));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilled from the repository on every resume, and every entry is reset to select type 1,
        // so no selection carries over when returning to this screen.
        collBookBeans.clear();
        collBookBeans.addAll(BookRepository.getInstance().getHistoryBooks());
        for (int i = 0; i < collBookBeans.size(); i++) {
            collBookBeans.get(i).setSelecttype(1);
        }
        adapter.notifyDataSetChanged();
        // Example: with 8 entries the event carries the ids of the first four, because
        // subList(0,4) stops before index 4; with 3 entries it carries all three; an empty list
        // sends nothing.
        if(collBookBeans.size() > 5){
            EventReporter.startEventTaskG(5, EventReporter.joinCollBookIds(collBookBeans.subList(0,4)));
        }else if(collBookBeans.size() > 0){
            EventReporter.startEventTaskG(5, EventReporter.joinCollBookIds(collBookBeans));
        }
        updateDeleteButton();
    }

    /**
     * Only entries with select type 2 get openread set to 1 and are saved; the list is then
     * reloaded, so it shows whatever getHistoryBooks returns after those updates, and the adapter
     * is put back in mode 1.
     */
    public final void changeRead() {
        for (int i = 0; i < collBookBeans.size(); i++) {
            if (collBookBeans.get(i).getSelecttype() == 2) {
                collBookBeans.get(i).setOpenread(1);
                BookRepository.getInstance().updateCollBook(collBookBeans.get(i));
            }
        }
        adapter.setType(1);
        collBookBeans.clear();
        collBookBeans.addAll(BookRepository.getInstance().getHistoryBooks());
        adapter.notifyDataSetChanged();
        updateDeleteButton();
        EventReporter.startEventTaskG(7,"");
    }

    /**
     * Works like changeRead but saves openread 1 for every entry regardless of selection.
     */
    public final void resetReadState() {
        for (int i = 0; i < collBookBeans.size(); i++) {
            collBookBeans.get(i).setOpenread(1);
            BookRepository.getInstance().updateCollBook(collBookBeans.get(i));
        }
        adapter.setType(1);
        adapter.notifyDataSetChanged();
        collBookBeans.clear();
        collBookBeans.addAll(BookRepository.getInstance().getHistoryBooks());
        adapter.notifyDataSetChanged();
        updateDeleteButton();
        EventReporter.startEventTaskG(7,"");
    }

    /**
     * Counts entries whose select type is 2; an empty list gives 0.
     */
    public final int getCount() {
        int k = 0;
        for (int i = 0; i < collBookBeans.size(); i++) {
            if (collBookBeans.get(i).getSelecttype() == 2) {
                k++;
            }
        }
        return k;
    }

    /**
     * Example: 3 selected entries give the label with "(3)", clickable and in the fe7033 color;
     * with none selected, the plain label, not clickable, in the c989fa6 color. The empty layout
     * shows only when the list has no entries.
     */
    public final void updateDeleteButton() {
        if (collBookBeans.size() == 0) {
            nodatLay.setVisibility(View.VISIBLE);
        } else {
            nodatLay.setVisibility(View.GONE);
        }
        int nums = getCount();
        if (nums > 0) {
            delTv.setText("删除(" + nums + ")");
            delTv.setClickable(true);
            delTv.setTextColor(getResources().getColor(R.color.fe7033));
        } else {
            delTv.setClickable(false);
            delTv.setText("删除");
            delTv.setTextColor(getResources().getColor(R.color.c989fa6));
        }
    }

}
