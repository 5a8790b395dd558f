/*
 * Flips a category section between its two states when the more row is tapped. While the adapter
 * is marked expanded, a tap shows "收起" with the up icon; otherwise it shows "展开" with the more
 * icon. In both cases the fragment receives the section index and the flag as it was before the
 * flip, and the flag is toggled last.
 */
package app.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adnovel.jisu.R;
import com.bumptech.glide.Glide;

public class ExpandToggleListener implements View.OnClickListener {
    private final ClassifyMoreAdapter adapter;
    private final TextView labelView;
    private final ImageView iconView;

    public ExpandToggleListener(ClassifyMoreAdapter adapter, TextView labelView, ImageView iconView) {
        this.adapter = adapter;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isExpanded()) {
            labelView.setText("收起");
            Glide.with(adapter.mContext).load(Integer.valueOf(R.mipmap.home_more_up)).into(iconView);
            adapter.getListener().updateSectionExpansion(adapter.getIndex(), adapter.isExpanded());
            adapter.setExpanded(false);
            return;
        }

        labelView.setText("展开");
        Glide.with(adapter.mContext).load(Integer.valueOf(R.mipmap.classify_more)).into(iconView);
        adapter.getListener().updateSectionExpansion(adapter.getIndex(), adapter.isExpanded());
        adapter.setExpanded(true);
    }
}
