/*
 * Click handler bound to one item position of a CategoryAdapter. It forwards the click to the
 * adapter's item listener and reports an event.
 */
package app.reader.adapter;

import android.view.View;

import app.core2.EventReporter;

import com.pelsavo.novel.pagereader.adapter.CategoryAdapter;

public class CategoryClickListener implements View.OnClickListener
{
    public final CategoryAdapter adapter;
    public final  int position;

    public CategoryClickListener(CategoryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view)
    {
        // When no item listener is set, the click does nothing at all, and no event is reported.
        if (adapter.onItemClickListener != null)
        {
            adapter.onItemClickListener.itemClick(position);
            adapter.onItemClickListener.saveCall(position);
            // Event 8 carries the book id and a one-based position, so the first item reports "1".
            EventReporter.startEventTaskD(8, new String[]{adapter.list.get(position).getBookId(), String.valueOf(position + 1)});
        }
    }
}
