/*
 * Shows a list of book files found by a background load task, lets the user select them, and
 * either deletes them after a confirmation dialog or hands their paths to ScanBookActivity for
 * import. init builds the RecyclerView around itemList and then starts LoadIntelligenceTask. That
 * list is the state shared with the adapter and with the helpers that receive this fragment.
 * Selection lives in each item's isselect flag, and updateSelectState recomputes from those flags
 * whether the bottom buttons are enabled. EventBus events, delivered on the main thread, reset the
 * selection, update the name shown on the loading view and show or hide the import dialog.
 */
package com.pelsavo.novel.ui.importbook.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.s.b.a.importlist.LocalFileAdapter;
import app.ui.fragment.BaseMvpFragment;
import app.events.IndexValueHolder;
import app.bean.named.NamedHolder;
import app.bean.named.TypeBean;
import app.importbook.listener.fragment.DeleteIntelligenceListener;
import app.importbook.listener.fragment.LoadIntelligenceTask;
import app.book.PinyinConverter;
import app.book.PinyinComparator;
import app.callbacks.IndexCallback;
import app.callbacks.SelectionCallback;
import app.popup.window.ListDividerDecoration;
import app.core2.EventReporter;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.customview.importbook.ScanLoadingView;
import com.pelsavo.novel.customview.importbook.ScanLocalButtomView;
import com.pelsavo.novel.ui.importbook.ScanBookActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntelligenceFragment extends BaseMvpFragment implements IndexCallback, SelectionCallback, View.OnClickListener {


    public RecyclerView recyclerView;
    public View mEmptyView;
    public ImageView tipIv;
    public ScanLoadingView loadingView;
    public LocalFileAdapter adapter;
    public ScanLocalButtomView localButtomView;
    /**
     * Shared by reference with the adapter, so changes to its items appear after
     * notifyDataSetChanged; the static getItemList hands out this same instance.
     */
    public ArrayList<LocalFileItemBean> itemList = new ArrayList<>();
    public int sortType = 1;
    public long startTime = 0;
    /**
     * Stays 1 until the first onPause sets it to 2, and nothing sets it back, so every later
     * resume reloads the list.
     */
    public int pauseState = 1;
    public PinyinConverter bookManager;
    public PinyinComparator scanner;
    /**
     * Toggled by setAllCheck: 2 means every item not already on the shelf is checked, 1 means none
     * are.
     */
    public int selectMode = 1;


    @Override
    public void init() {
        startTime = System.currentTimeMillis();
        // Registered before the first load so events posted during it reach this fragment;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter must exist before loadBooks runs, because loadBooks returns early while it
        // is null.
        adapter = new LocalFileAdapter(getContext(), itemList);
        recyclerView.setAdapter(adapter);

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        ListDividerDecoration itemDecoration = new ListDividerDecoration(getContext(), 0, 2, getResources().getColor(com.pelsavo.novel.R.color.f4f6f7));
        recyclerView.addItemDecoration(itemDecoration);

        bookManager = PinyinConverter.getInstance();
        scanner = new PinyinComparator();

        tipIv.setOnClickListener(this);
        localButtomView.setCallBack(this);//获取底部按钮点击 1：全选 2：删除 3：添加到书架
        adapter.setCallback(this);
        // Runs on the still empty list, so the bottom buttons start disabled.
        updateSelectState();


        loadBooks(sortType);

    }


    // 更新按钮状态
    public final boolean updateSelectState() {
        // Stops at the first selected item; an empty list leaves this false and disables the
        // buttons.
        boolean hasSelectData = false;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).isselect) {
                hasSelectData = true;
                break;
            }
        }
        localButtomView.setBtnCanClick(hasSelectData);
        return hasSelectData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intelligence;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(IndexValueHolder holder) {
        if (null == holder)
            return;
        // Forcing mode 2 makes setAllCheck flip to 1, so this event always clears every selection
        // rather than toggling it.
        selectMode = 2;
        setAllCheck();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the tip icon is handled, and the cast requires the host to be ScanBookActivity.
            case R.id.intellingence_tip_iv:
                ((ScanBookActivity) getActivity()).showImportTip();
                EventReporter.startImportBookEvent(5);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips a reload on the first resume after init, which has already loaded the list.
        if (pauseState == 2) {
            loadBooks(sortType);
        }
    }

    //加载书籍
    public void loadBooks(int sortType) {
        if (adapter == null)
            return;
        // Saved so that onResume reloads with the same sort.
        this.sortType = sortType;
        LoadIntelligenceTask loadIntelligenceTask = new LoadIntelligenceTask(this);
        // A fresh task is created for each load and is given this fragment.
        loadIntelligenceTask.execute();
    }

    @Override
    public void call(int type, int index, String data) {
        updateSelectState();
    }

    @Override
    public void call(int type) {
        switch (type) {
            case 1://全选
                setAllCheck();
                break;
            case 2://删除

                // This also refreshes the button state; with nothing selected the user gets a
                // toast and no dialog.
                if (!updateSelectState()) {
                    BaseApplication.getInstance().showToast("请选择文件");
                    return;
                }
                MessageDialog dialog = new MessageDialog(getContext());
                dialog.show();
                dialog.setTitleTxt("删除确认");
                dialog.setMsgTxt("是否确认删除该书籍文件");
                dialog.setState(2);
                // The listener receives this fragment, so the deletion itself runs outside this
                // class.
                dialog.setButtonOnClickListener(new DeleteIntelligenceListener(this));
                break;
            case 3://添加到书架
                ScanBookActivity activity = (ScanBookActivity) getActivity();
                ArrayList<String> mlist = new ArrayList<>();
                // 遍历需要添加的列表 itemList
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).isselect) {
                        // 如果选中了，把路径加入列表
                        mlist.add(itemList.get(i).path);
                    }
                }
                // Only the paths of selected items are passed; with none selected the list is
                // empty.
                activity.importFiles(2, mlist);

                break;
        }
    }

    public final void setAllCheck() {
        if (selectMode == 1) {
            selectMode = 2;
        } else {
            selectMode = 1;
        }
        // Example: with three items, one already on the shelf, switching to mode 2 checks the
        // other two and leaves the shelved one unchecked, while switching to mode 1 unchecks all
        // three.
        for (int i = 0; i < itemList.size(); i++) {
            if (selectMode == 2) {
                if (itemList.get(i).isIsaddShelf()) {
                    itemList.get(i).isselect = false;
                } else {
                    itemList.get(i).isselect = true;
                }
            } else {
                itemList.get(i).isselect = false;
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectState();
    }

    /**
     * 更新文件名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(NamedHolder holder) {
        // Returns quietly once the bound loading view has been cleared.
        if (null == holder || null == loadingView)
            return;
        loadingView.setNameTv(holder.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(TypeBean bean) {
        if (bean == null)
            return;
        ScanBookActivity activity = (ScanBookActivity) getActivity();
        // Type 1 shows the import dialog; any other type dismisses it.
        if (bean.getType() == 1)
            activity.showLoadDialog("正在导入...");
        else
            activity.dismissLoadDialog();
    }
    /**
     * These static accessors give code that holds only a fragment reference the live list and
     * adapter.
     */
    public static ArrayList<LocalFileItemBean> getItemList(IntelligenceFragment f) { return f.itemList; }
    public static LocalFileAdapter getAdapter(IntelligenceFragment f) { return f.adapter; }
}
