/*
 * Toggles a book intro between 3 and 10 lines when its toggle label is tapped. It updates the
 * TextView, the label and the item's stored maxlines so that later binds agree, then reports event
 * 11 on expand or 12 on collapse, both with "good_hot".
 */
package app.booklist.adapter;

import android.view.View;
import android.widget.TextView;

import app.core2.EventReporter;

public class ExpandTextListener implements View.OnClickListener {
    private final BookListAdapter adapter;
    private final int position;
    private final TextView contentView;
    private final TextView toggleView;

    public ExpandTextListener(BookListAdapter adapter, int position, TextView contentView, TextView toggleView) {
        this.adapter = adapter;
        this.position = position;
        this.contentView = contentView;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        // Only a stored value of exactly 3 counts as collapsed. Any other value, such as 10,
        // collapses back to 3.
        if (adapter.list.get(position).getMaxlines() == 3) {
            contentView.setMaxLines(10);
            adapter.list.get(position).setMaxlines(10);
            toggleView.setText("收起");
            EventReporter.startBookExposureEvent(11, adapter.list.get(position).getId() + "", "good_hot");

        } else {
            contentView.setMaxLines(3);
            adapter.list.get(position).setMaxlines(3);
            toggleView.setText("展开");
            EventReporter.startBookExposureEvent(12, adapter.list.get(position).getId() + "", "good_hot");
        }
    }
}
