/*
 * Chapter list adapter for the reader's table of contents. It tints each chapter title by its
 * selected or read state, and selection changes rebind the whole list.
 */
package com.pelsavo.novel.pagereader.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.reader.adapter.CategoryClickListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.pagereader.view.TxtChapter;

import java.util.List;

/**
 * 目录列表：正在读的章标色，读过的章（state "2"）变淡
 */
public class CategoryAdapter extends BaseListAdapter<TxtChapter> {

    /**
     * Starts at 0, so the first chapter is highlighted until setChapter is called.
     */
    public int selectPos = 0;
    /**
     * Kept apart from the base mClickListener; it uses this class's own two-method interface.
     */
    public OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context, List<TxtChapter> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_category;
    }

    @Override
    public void onBind(View itemView, TxtChapter item, int position) {
        TextView titleTv = itemView.findViewById(R.id.category_tv_chapter);
        titleTv.setText(item.getTitle());
        titleTv.setSelected(position == selectPos);
        // Selection wins over read state. Example: with selectPos 3, chapter 3 is fe7033 even if
        // its state is "2". Other chapters in state "2" are c_999, and all the rest are c2b3138.
        // "2".equals also tolerates a null state.
        titleTv.setTextColor(context.getResources().getColor(position == selectPos ? R.color.fe7033
                : "2".equals(item.getState()) ? R.color.c_999 : R.color.c2b3138));
        // Set on every bind, so each rebind wires the row to its current position.
        itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    public void setChapter(int pos) {
        selectPos = pos;
        // A full rebind is needed because both the old and the new selected rows change color.
        notifyDataSetChanged();
    }

    public void setSelect(int pos) {
        setChapter(pos);
    }

    /**
     * The parameter is this class's nested OnItemClickListener, so this overloads rather than
     * overrides the base setter and leaves mClickListener untouched.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void saveCall(int position);
    }
}
