/*
 * Click handler for one SelectItemAdapter row: makes the bound position the only selected item,
 * then passes code 0, the position and that item's name to the callback if one is set.
 */
package app.listen.adapter;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    private final SelectItemAdapter adapter;
    private final int position;

    public PositionClickListener(SelectItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectPosition(position);
        if (adapter.getCallBack() != null) {
            adapter.getCallBack().call(0, position, adapter.list.get(position).getName());
        }    }
}
