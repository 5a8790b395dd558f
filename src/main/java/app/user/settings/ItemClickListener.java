/*
 * Row click handler that sends the position captured at bind time to ComListAdapter's callback,
 * which is read when the click happens.
 */
package app.user.settings;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ComListAdapter adapter;
    public final int position;

    public ItemClickListener(ComListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ComListAdapter.getCallBack(adapter).call(position);
    }
}
