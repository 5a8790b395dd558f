/*
 * Toggles a tag in a ChannelSelectAdapter while capping selections at six. On select it raises the
 * adapter's count first; if that passes 6, it lowers the count back, shows a toast saying at most
 * 6 tags can be chosen, and leaves the tag unselected. Deselecting lowers the count.
 */
package app.booklist.adapter;

import android.view.View;

import com.privalix.baseapplib.BaseApplication;

public class TagLimitListener implements View.OnClickListener {

    private final ChannelSelectAdapter adapter;
    private final int position;

    public TagLimitListener(ChannelSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.list.get(position).isIselectTag()) {
            ChannelSelectAdapter.decrementCount(adapter);
            adapter.list.get(position).setIselectTag(false);
        } else {
            ChannelSelectAdapter.incrementCount(adapter);
            if (ChannelSelectAdapter.getCount(adapter) > 6) {
                ChannelSelectAdapter.decrementCount(adapter);
                BaseApplication.getInstance().showToast("最多选择6个标签");
            } else {
                adapter.list.get(position).setIselectTag(true);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
