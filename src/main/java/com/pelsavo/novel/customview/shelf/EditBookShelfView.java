/*
 * Shows the bookshelf's books in a three-column grid and lets the user select some of them for
 * deletion. Each book's selecttype holds its state, where 2 means selected. The select-all button,
 * the delete label and the count all read that shared list. On delete, the selected books are
 * split by book type. Type-2 books are deleted through BookRepository in deleLocal, and the ids of
 * the other books go to the server in changeRead.
 */
package com.pelsavo.novel.customview.shelf;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.dialog.DialogUtil;
import c.s.b.a.bookshelf.EditShelfAdapter;
import app.shelf.edit.DeleteConfirmListener;
import app.shelf.edit.ComBaseBeanTypeToken;
import app.shelf.edit.DeleteBooksCallback;
import app.shelf.edit.EditCountCallBack;
import app.events.IndexValueHolder;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.BookRepository;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class EditBookShelfView extends LinearLayout implements View.OnClickListener {
    public Context context;
    /**
     * The adapter is built with this same list instance, so refshData must change it in place
     * rather than replace it.
     */
    public ArrayList<CollBookBean> collBookBeans = new ArrayList<>();
    public EditShelfAdapter adapter;
    /**
     * Holds the selecttype value that the next select-all click will apply to every book, not the
     * current state.
     */
    public int quntype = 2; //1 没选中  2：选中
    public TextView delTv;
    public ButtomDialogView buttomDialogView;
    public Dialog dialog;

    public EditBookShelfView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditBookShelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EditBookShelfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.edit_bookshelf_layout, this);
        TextView quxiaoTv = findViewById(R.id.edit_bookshelf_quxiao_tv);
        TextView allTv = findViewById(R.id.edit_bookshelf_all_tv);
        quxiaoTv.setOnClickListener(this);
        allTv.setOnClickListener(this);
        RecyclerView lv = findViewById(R.id.edit_bookshelf_lv);
        delTv = findViewById(R.id.edit_bookshelf_del_tv);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        MainActivity mainActivity = (MainActivity) context;
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lv.setLayoutManager(manager);
        adapter = new EditShelfAdapter(context, collBookBeans);
        lv.setAdapter(adapter);
        // The delete label starts out grey and unclickable because no book is selected yet.
        delTv.setClickable(false);
        delTv.setText("删除");
        delTv.setTextColor(getResources().getColor(R.color.c989fa6));
        delTv.setOnClickListener(this);
        // The callback receives this view, so the adapter can reach the shared list and the delete
        // label.
        adapter.setCallback(new EditCountCallBack(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_bookshelf_quxiao_tv) {
            buttomDialogView.dismiss();
        } else if (v.getId() == R.id.edit_bookshelf_all_tv) {
            // Applies quntype to every book and then flips it. Starting from 2 with three books,
            // all three become selected, quntype becomes 1, and the label reads 删除(3) in the
            // highlight colour. A second click sets all three back to 1, the count drops to 0, and
            // the label turns grey again.
            for (int i = 0; i < collBookBeans.size(); i++) {
                collBookBeans.get(i).setSelecttype(quntype);
            }
            if (quntype == 1) {
                quntype = 2;
            } else {
                quntype = 1;
            }
            adapter.notifyDataSetChanged();
            int allcount = getCount();
            if (allcount > 0) {
                delTv.setText("删除(" + allcount + ")");
                delTv.setClickable(true);
                delTv.setTextColor(getResources().getColor(R.color.fe7033));
            } else {
                delTv.setClickable(false);
                delTv.setText("删除");
                delTv.setTextColor(getResources().getColor(R.color.c989fa6));
            }
        } else if (v.getId() == R.id.edit_bookshelf_del_tv) {
            // getIds2 is empty only when no book has selecttype 2, so the user is warned and no
            // dialog opens.
            if (TextUtils.isEmpty(getIds2())) {
                BaseApplication.getInstance().showToast("请选择您需要删除的书本");
                return;
            }
            final MessageDialog messageDialog = new MessageDialog(context);
            messageDialog.show();
            messageDialog.setTitleTxt("确认删除书籍");
            messageDialog.setState(2);
            // The listener is given this view so that the confirmation can call back into the
            // delete methods here.
            messageDialog.setButtonOnClickListener(new DeleteConfirmListener(this));
        }
    }

    /**
     * Counts books whose selecttype is 2, whatever their book type.
     */
    public final int getCount() {
        int count = 0;
        for (int i = 0; i < collBookBeans.size(); i++) {
            if (collBookBeans.get(i).getSelecttype() == 2) {
                count++;
            }
        }
        return count;
    }

    public void refshData(ArrayList<CollBookBean> data) {
        collBookBeans.clear();
        collBookBeans.addAll(data);
        // Every incoming book starts unselected, and quntype is reset to 2 so that the next
        // select-all click selects everything.
        for (int i = 0; i < collBookBeans.size(); i++) {
            collBookBeans.get(i).setSelecttype(1);
        }
        quntype = 2;
        adapter.notifyDataSetChanged();
        delTv.setClickable(false);
        delTv.setText("删除");
        delTv.setTextColor(getResources().getColor(R.color.c989fa6));
    }

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }

    /**
     * Joins the ids of selected books that are not of type 2 with commas. Take A (type 1,
     * selected), B (type 2, selected) and C (type 1, selected): this gives "A,C", getIds2 gives
     * "A,B,C", and getIds3 gives "B".
     */
    public final String getIds() {
        String ids = "";
        for (int i = 0; i < collBookBeans.size(); i++) {
            if (collBookBeans.get(i).getBookType() != 2) {
                if ((collBookBeans.get(i).getSelecttype() == 2)) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = collBookBeans.get(i).get_id();
                    } else {
                        ids = ids + "," + collBookBeans.get(i).get_id();
                    }
                }
            }
        }
        return ids;
    }

    private String getIds2() {
        String ids = "";
        for (int i = 0; i < collBookBeans.size(); i++) {
            if ((collBookBeans.get(i).getSelecttype() == 2)) {
                if (TextUtils.isEmpty(ids)) {
                    ids = collBookBeans.get(i).get_id();
                } else {
                    ids = ids + "," + collBookBeans.get(i).get_id();
                }
            }
        }
        return ids;
    }

    public final String getIds3() {
        String ids = "";
        for (int i = 0; i < collBookBeans.size(); i++) {
            if (collBookBeans.get(i).getBookType() == 2) {
                if ((collBookBeans.get(i).getSelecttype() == 2)) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = collBookBeans.get(i).get_id();
                    } else {
                        ids = ids + "," + collBookBeans.get(i).get_id();
                    }
                }
            }
        }
        return ids;
    }

    public final void changeRead() {
        // Only the non-type-2 selected ids are sent as book_id. The response handling is passed
        // this view.
        HashMap<String, String> map = new HashMap<>();
        map.put("book_id", getIds());
        HttpCall.create().get(map, HttpContents.DEL_BOOK_SHELF_URL, new ComBaseBeanTypeToken(this), new DeleteBooksCallback(this));
    }

    public final void deleLocal() {
        // Removes the chapters, text, user record and collection entry of each selected type-2
        // book from the repository. Books of other types are left alone here.
        for (int i = 0; i < collBookBeans.size(); i++) {
            if (collBookBeans.get(i).getSelecttype() == 2 && collBookBeans.get(i).getBookType() == 2) {
                //本地书籍需要直接删除本地文件缓存
                BookRepository.getInstance().deleteBookChapter(collBookBeans.get(i).get_id());
                BookRepository.getInstance().deleteTxtBook(collBookBeans.get(i).get_id());
                BookRepository.getInstance().delUserBookBean(collBookBeans.get(i).get_id());
                BookRepository.getInstance().deleteCollBook(collBookBeans.get(i));
            }
        }
        buttomDialogView.dismiss();
        // After the local deletes, the bottom sheet is closed and an IndexValueHolder carrying 7
        // is posted on the default EventBus, followed by a success toast.
        EventBus.getDefault().post(new IndexValueHolder(7));
        BaseApplication.getInstance().showToast("删除成功");
        DialogUtil.dismissDialog(dialog);
    }
}
