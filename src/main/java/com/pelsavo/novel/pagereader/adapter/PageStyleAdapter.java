/*
 * Shows page-background choices as oval color swatches and outlines the one at selectPos. It
 * rebinds every swatch when the selection changes.
 */
package com.pelsavo.novel.pagereader.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.PageStyleBean;
import com.pelsavo.novel.pagereader.utils.PageStyleUtils;

import java.util.List;

/**
 * 设置面板里的页面样式色块，选中的描边
 */
public class PageStyleAdapter extends BaseListAdapter<PageStyleBean> {

    /**
     * Index of the outlined swatch; it is set by the constructor and by setSelect.
     */
    public int selectPos;

    public PageStyleAdapter(Context context, List<PageStyleBean> list, int selectPos) {
        super(context, list);
        this.selectPos = selectPos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_read_bg;
    }

    @Override
    public void onBind(View itemView, PageStyleBean item, int position) {
        // A new drawable per bind is needed; one shared instance would carry the same color and
        // stroke to every swatch.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(PageStyleUtils.getColor(item.getBgcolor()));
        // The selected swatch gets a 4-pixel "#FE7033" ring and every other swatch gets a 1-pixel
        // "#CCCCCC" ring.
        drawable.setStroke(position == selectPos ? 4 : 1, PageStyleUtils.getColor(position == selectPos ? "#FE7033" : "#CCCCCC"));
        itemView.findViewById(R.id.read_bg_view).setBackground(drawable);
    }

    public void setSelect(int pos) {
        selectPos = pos;
        // Both the old and the new selection must redraw, so the whole list is notified.
        notifyDataSetChanged();
    }
}
