/*
 * Toggles a recommendation's description between 3 and 10 lines and switches the expand label to
 * match. The line count is stored on the bean, so a later bind restores the same state. Any stored
 * count other than 3 collapses to 3. For sources 2 and 3 it reports exposure event 11 on expand
 * and 12 on collapse, with the adapter's tag name.
 */
package app.booklist.adapter;

import android.view.View;

import app.core2.EventReporter;

public class ExpandClickListener implements View.OnClickListener {

    public final RecommendAdapter adapter;
    public final int position;
    public final RecommendAdapter.RecommendViewHolder holder;

    public ExpandClickListener(RecommendAdapter adapter, int position, RecommendAdapter.RecommendViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.list.get(position).getMaxlines() == 3) {
            holder.desTv.setMaxLines(10);
            adapter.list.get(position).setMaxlines(10);
            holder.expandTv.setText("收起");
            if (RecommendAdapter.getSource(adapter) == 2 || RecommendAdapter.getSource(adapter) == 3) {
                EventReporter.startBookExposureEvent(11, adapter.list.get(position).getId() + "", RecommendAdapter.getTagName(adapter));
            }
        } else {
            holder.desTv.setMaxLines(3);
            adapter.list.get(position).setMaxlines(3);
            holder.expandTv.setText("展开");
            if (RecommendAdapter.getSource(adapter) == 2 || RecommendAdapter.getSource(adapter) == 3) {
                EventReporter.startBookExposureEvent(12, adapter.list.get(position).getId() + "", RecommendAdapter.getTagName(adapter));
            }
        }
    }
}
