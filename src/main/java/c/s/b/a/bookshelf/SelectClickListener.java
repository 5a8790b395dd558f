/*
 * Toggles a history row's selection when its select icon is tapped: selecttype 1 becomes 2, and
 * anything else becomes 1. The icon on the captured holder is swapped directly, and then the
 * adapter's SelectListener is told.
 */
package c.s.b.a.bookshelf;

import android.view.View;

import com.adnovel.jisu.R;

public class SelectClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;
    public final HistoryAdapter.HistoryViewHolder holder;

    public SelectClickListener(HistoryAdapter historyAdapter, int position, HistoryAdapter.HistoryViewHolder holder) {
        this.adapter = historyAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.list.get(position).getSelecttype() == 1){
            adapter.list.get(position).setSelecttype(2);
            HistoryAdapter.HistoryViewHolder.getSelectIv(holder).setImageResource(R.mipmap.icon_bookcase_check_the);
        }else {
            adapter.list.get(position).setSelecttype(1);
            HistoryAdapter.HistoryViewHolder.getSelectIv(holder).setImageResource(R.mipmap.icon_bookcase_this_option);
        }
        // Runs after the model update, so the listener sees the new selecttype.
        HistoryAdapter.getSelectListener(adapter).call();
    }
}
