/*
 * RecyclerView adapter over LocalFileItemBean rows from a directory listing. Type 2 rows show as
 * folders with no selection icon; other rows show type, formatted size and a check icon. Each bind
 * asks BookShelfHelper whether the path is already on the shelf, stores that flag and clears the
 * selection of a shelved file. Selection lives in the beans: the bulk methods change beans and
 * redraw, and delFile deletes selected files from disk and from the list.
 */
package com.pelsavo.novel.customview.lfilepickerlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.book.BookShelfHelper;
import app.book.FileSizeFormatter;
import app.filepicker.adapter.PathItemClickListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.pagereader.db.FileUtils;

import java.io.FileFilter;
import java.util.List;

/**
 * 手机目录列表：目录点击进入，txt 文件点击选中；已在书架的文件不能再选
 */
public class PathAdapter extends RecyclerView.Adapter<PathAdapter.PathViewHolder> {

    public List<LocalFileItemBean> mListData;
    public Context mContext;
    public FileFilter mFileFilter;
    public long mMaxSize;
    public OnItemClickListener onItemClickListener;

    public PathAdapter(List<LocalFileItemBean> listData, Context context, FileFilter fileFilter, long maxSize) {
        this.mListData = listData;
        this.mContext = context;
        this.mFileFilter = fileFilter;
        this.mMaxSize = maxSize;
    }

    @NonNull
    @Override
    public PathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PathViewHolder(LayoutInflater.from(mContext).inflate(R.layout.scan_book_listitem_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PathViewHolder holder, int position) {
        LocalFileItemBean bean = mListData.get(position);
        // The title line is always hidden in this list.
        holder.titleTv.setVisibility(View.GONE);
        holder.nameTv.setText(bean.name);
        if (bean.type == 2) {
            holder.desTv.setText("文件夹");
            holder.addTv.setText("");
            holder.selectIv.setVisibility(View.GONE);
        } else {
            holder.desTv.setText("类型：" + bean.classtype + "      大小：" + FileSizeFormatter.formatSize(bean.size));
            // Shelf status is checked on every bind, so a file added to the shelf elsewhere shows
            // as added, and loses its selection, the next time its row is drawn.
            boolean onShelf = BookShelfHelper.isUserBookOnShelf(bean.path);
            bean.setIsaddShelf(onShelf);
            if (onShelf) {
                bean.setIsselect(false);
            }
            holder.addTv.setText(onShelf ? "已加入书架" : "");
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.selectIv.setImageResource(bean.isselect ? R.mipmap.bookshelf_lmport_file_select : R.mipmap.bookshelf_lmport_file_unchecked);
        }
        // A new listener captures this bean and its position as of this bind.
        holder.itemView.setOnClickListener(new PathItemClickListener(this, bean, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mListData == null ? 0 : mListData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setmListData(List<LocalFileItemBean> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    public void updateAllSelelcted(boolean isSelected) {
        for (LocalFileItemBean bean : mListData) {
            // Only type 1 rows not flagged as shelved can be selected; every other row is
            // deselected even when isSelected is true. The shelf flag is the one set at the last
            // bind, so rows never bound keep the flag the bean already had.
            bean.setIsselect(isSelected && bean.type == 1 && !bean.isIsaddShelf());
        }
        notifyDataSetChanged();
    }

    // 选中状态由调用方逐条设置，这里只刷新
    public void setAllCheck() {
        notifyDataSetChanged();
    }

    public void cancalAllCheck() {
        notifyDataSetChanged();
    }

    //删除选中的文件
    public void delFile() {
        // The list must be mutable. After a removal i steps back so the item shifted into slot i
        // is still checked: with selected items at 2 and 3, removing 2 moves 3 into slot 2, and
        // the loop visits slot 2 again.
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).isselect) {
                FileUtils.deleteFile(mListData.get(i).path);
                mListData.remove(i);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void click(int position);
    }

    public static class PathViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv, nameTv, addTv, desTv;
        public ImageView selectIv;

        public PathViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.scan_book_listitem_title_tv);
            nameTv = itemView.findViewById(R.id.scan_book_listitem_name_tv);
            addTv = itemView.findViewById(R.id.scan_book_listitem_add_tv);
            desTv = itemView.findViewById(R.id.scan_book_listitem_des_tv);
            selectIv = itemView.findViewById(R.id.scan_book_listitem_select_iv);
        }
    }
}
