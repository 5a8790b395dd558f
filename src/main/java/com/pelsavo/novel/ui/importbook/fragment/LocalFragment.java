/*
 * Lets the user browse folders from external storage, list .txt files, select some of them and
 * send their paths to ScanBookActivity for import. init sets the starting path, builds fileList
 * through FileUtils.getFileList and wraps it in a PathAdapter. initListener then hands this
 * fragment to the back, item and bottom-bar listeners. currentPath, sortType, fileFilter and
 * maxFileSize together decide each listing, so changing one of them affects the next folder that
 * is entered. An EventBus event clears all selections.
 */
package com.pelsavo.novel.ui.importbook.fragment;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.fragment.BaseMvpFragment;
import app.events.IndexValueHolder;
import app.importbook.listener.fragment.BackPathClickListener;
import app.importbook.listener.fragment.LocalActionListener;
import app.importbook.listener.fragment.PathItemClickListener;
import app.popup.window.ListDividerDecoration;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.importbook.ScanLocalButtomView;
import com.pelsavo.novel.customview.lfilepickerlibrary.adapter.PathAdapter;
import com.pelsavo.novel.customview.lfilepickerlibrary.filter.LFileFilter;
import com.pelsavo.novel.customview.lfilepickerlibrary.utils.FileNameComparator;
import com.pelsavo.novel.customview.lfilepickerlibrary.utils.FileTimeComparator;
import com.pelsavo.novel.customview.lfilepickerlibrary.utils.FileSizeComparator;
import com.pelsavo.novel.customview.lfilepickerlibrary.utils.FileUtils;
import com.pelsavo.novel.customview.lfilepickerlibrary.utils.StringUtils;
import com.pelsavo.novel.customview.lfilepickerlibrary.widget.EmptyRecyclerView;
import com.pelsavo.novel.ui.importbook.ScanBookActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalFragment extends BaseMvpFragment {

    public EmptyRecyclerView mRecylerView;
    public View mEmptyView;
    public TextView mTvPath, mTvBack;
    public ScanLocalButtomView buttomView;

    public final String TAG = "FilePickerLog";
    public LFileFilter fileFilter;

    public PathAdapter pathAdapter;
    public List<LocalFileItemBean> fileList;

    public String currentPath;
    public int mode = 1;
    public int sortType = 1;
    public int maxFileSize;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local;
    }



    @Override
    public void init() {
        this.currentPath = "";
        // The path was just blanked, so listing starts at the external storage root.
        if (StringUtils.isEmpty(this.currentPath)) {
            this.currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        EventBus.getDefault().register(this);

        // The value is 512000; it goes to both FileUtils.getFileList and PathAdapter, so the
        // listing and the adapter apply the same limit.
        maxFileSize = 500 * 1024;

        mTvPath.setText(this.currentPath);

        // Only the .txt extension is given to the filter used for every listing.
        fileFilter = new LFileFilter(new String[]{".txt"});

        fileList = FileUtils.getFileList(this.sortType, this.currentPath, fileFilter, maxFileSize);

        pathAdapter = new PathAdapter(fileList, getContext(), fileFilter, maxFileSize);
        mRecylerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ListDividerDecoration itemDecoration = new ListDividerDecoration(getContext(), 0, 2, getResources().getColor(R.color.f4f6f7));
        mRecylerView.addItemDecoration(itemDecoration);
        mRecylerView.setAdapter(pathAdapter);
        // EmptyRecyclerView gets the view to show when the list has no items.
        mRecylerView.setmEmptyView(mEmptyView);

        buttomView.setBtnCanClick(false);

        initListener();
        // Hidden at the starting folder.
        mTvBack.setVisibility(View.GONE);
    }

    /**
     * Must run after pathAdapter is created, since it sets the adapter's item listener.
     */
    public final void initListener() {
        mTvBack.setOnClickListener(new BackPathClickListener(this));//返回点击事件
        pathAdapter.setOnItemClickListener(new PathItemClickListener(this));//条目点击事件
        buttomView.setCallBack(new LocalActionListener(this));//本地文件底部点击回调
    }

    // 更新按钮状态
    public final boolean updateSelectState() {
        boolean hasSelectData = false;
        // Stops at the first selected entry; an empty folder leaves the buttons disabled.
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isselect) {
                hasSelectData = true;
                break;
            }
        }
        buttomView.setBtnCanClick(hasSelectData);
        return hasSelectData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(IndexValueHolder holder) {
        if (null == holder)
            return;
        // Clears the selection through the adapter, then disables the buttons directly instead of
        // rescanning the list.
        pathAdapter.updateAllSelelcted(false);
        buttomView.setBtnCanClick(false);
        pathAdapter.notifyDataSetChanged();
    }

    public final void sendSelectedPaths() {
        ScanBookActivity activity = (ScanBookActivity) getActivity();
        ArrayList<String> mlist = new ArrayList<>();
        // 遍历需要添加的列表 fileList
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isselect) {
                // 如果选中了，把路径加入列表
                mlist.add(fileList.get(i).path);
            }
        }
        // Sends only the selected paths; with none selected the list is empty.
        activity.importFiles(3, mlist);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public final void showPath(String currentPath) {
        this.mTvPath.setText(currentPath);
    }


    public void sortFiles(int sortType) {
        // Asking for the current order does nothing, so a repeated choice doesn't re-sort.
        if (this.sortType == sortType)
            return;
        // Stored even when there is no list yet, so the next listing uses it.
        this.sortType = sortType;
        if (pathAdapter != null && fileList != null) {
            // 1 uses FileTimeComparator, 2 uses FileNameComparator, and any other value uses
            // FileSizeComparator.
            if (this.sortType == 1) {
                Collections.sort(fileList, new FileTimeComparator());
            } else if (this.sortType == 2) {
                Collections.sort(fileList, new FileNameComparator());
            } else {
                Collections.sort(fileList, new FileSizeComparator());
            }
            pathAdapter.notifyDataSetChanged();
        }
    }

    public final void enterDirectory(int position) {
        // The entry's path becomes the new folder, so position must be valid for the current list.
        currentPath = fileList.get(position).path;
        showPath(currentPath);
        // A new list replaces the old one, so the adapter has to be given it, and the static
        // getFileList returns it from now on.
        fileList = FileUtils.getFileList(sortType, currentPath, fileFilter, maxFileSize);
        pathAdapter.setmListData(fileList);
        pathAdapter.notifyDataSetChanged();
        // Scrolls back to the top, since the old scroll offset belongs to the previous folder.
        mRecylerView.scrollToPosition(0);
    }


    public static List<LocalFileItemBean> getFileList(LocalFragment f) { return f.fileList; }
    public static PathAdapter getPathAdapter(LocalFragment f) { return f.pathAdapter; }
    public static String getCurrentPath(LocalFragment f) { return f.currentPath; }
    public static void setMode(LocalFragment f, int v) { f.mode = v; }
    /**
     * Besides answering, this enables or disables the bottom buttons.
     */
    public static boolean isAnySelected(LocalFragment f) { return f.updateSelectState(); }
}
