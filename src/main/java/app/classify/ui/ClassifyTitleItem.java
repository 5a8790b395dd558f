/*
 * Title row adapter that sets the stored title as the row's text, so the row layout must have a
 * TextView as its root; TitleScrollListener matches that text against type names to find which
 * type is on screen.
 */
package app.classify.ui;

import android.content.Context;
import android.widget.TextView;

import app.classify.adapter.ClassifyTitleAdapter;

public class ClassifyTitleItem extends ClassifyTitleAdapter {
    private final ClassifyChannelFragment fragment;
    private final String title;

    public ClassifyTitleItem(ClassifyChannelFragment fragment, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, String itemKey, int type, String title) {
        super(context, layoutHelper, layoutId, count, itemKey, type);
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TextView textView = (TextView) holder.itemView;
        textView.setTag("1535");
        textView.setText(title);
    }
}
