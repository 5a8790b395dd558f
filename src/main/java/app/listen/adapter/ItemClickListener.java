/*
 * Click handler for one TimbreAdapter row: marks the position bound to it through
 * setSelectPosition, then reports code 0, the position and that item's name to the callback if one
 * is set.
 */
package app.listen.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    private final TimbreAdapter adapter;
    private final int position;

    public ItemClickListener(TimbreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectPosition(position);
        if (adapter.getCallBack() != null) {
            adapter.getCallBack().call(0, position, adapter.list.get(position).getName());
        }    }
}
