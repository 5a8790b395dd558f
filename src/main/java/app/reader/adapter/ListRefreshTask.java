/*
 * Runnable that tells the given list adapter its data changed, so its views are rebuilt when it
 * runs.
 */
package app.reader.adapter;

import com.pelsavo.novel.pagereader.adapter.BaseListAdapter;

public class ListRefreshTask implements Runnable
{
    public final BaseListAdapter adapter;

    public ListRefreshTask(BaseListAdapter adapter) {this.adapter = adapter;}

    @Override
    public void run()
    {
        adapter.notifyDataSetChanged();
    }
}
