/*
 * Toggles one filter tag of a TagFilterAdapter. In types 4 and 5, selecting a tag first clears all
 * the others, so only one stays selected. The listener then redraws, rebuilds the selection
 * strings and calls the adapter's callback with its type.
 */
package app.booklist.adapter;

import android.view.View;

public class TagClickListener implements View.OnClickListener {
    private final TagFilterAdapter adapter;
    private final int position;

    public TagClickListener(TagFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.list.get(position).isSelectTag()){
            adapter.list.get(position).setSelectTag(false);
        }else {
            if (adapter.type == 4 || adapter.type == 5) {
                for (int i =0;i<adapter.list.size();i++){
                    adapter.list.get(i).setSelectTag(false);
                }
            }

            adapter.list.get(position).setSelectTag(true);

        }

        adapter.notifyDataSetChanged();
        adapter.updateSelection();

        adapter.getListener().call(adapter.type);
    }
}
