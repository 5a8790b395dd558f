/*
 * Handles a tap on one bookshelf cell by its position. The last list position posts an
 * IndexMapHolder(0) event and opens nothing. Any other position resolves a CollBookBean, opens
 * ReadActivity with a BookConfig, and reports the open. The book is looked up in BookRepository
 * first and is only converted from the shelf bean when the lookup returns null. Entries of show
 * type 3 also send an addToBookShelf request, and BookUpdateCallback handles its result.
 */
package app.shelf.adapter;

import android.view.View;

import app.book.BookConverter;
import app.core2.ApiRequests;
import app.core2.EventReporter;
import app.events.IndexMapHolder;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.ReadActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the selected bookshelf entry; the last entry is the add-book item.
 */
public class BookClickListener implements View.OnClickListener {
    public final ShelfAdapter adapter;
    public final int position;

    public BookClickListener(ShelfAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The add-book cell is whatever entry sits at index size-1, which matches how ShelfAdapter
        // draws it. For example, with 5 entries, position 4 posts the event and returns.
        if (position == adapter.list.size() - 1) {
            EventBus.getDefault().post(new IndexMapHolder(0));
            return;
        }

        CollBookBean collBook = BookRepository.getInstance().getCollBook(adapter.list.get(position).getId());
        if (collBook == null) {
            collBook = BookConverter.shelfToCollBook(adapter.list.get(position));
        }

        // Show type 3 is the type ShelfAdapter marks with the recommend label. This request is
        // sent whether or not the reader opens below.
        if (adapter.list.get(position).getShow_type() == 3) {
            ApiRequests.addToBookShelf(
                    adapter.mContext,
                    adapter.list.get(position).getId(),
                    "detail",
                    new BookUpdateCallback(this));
        }

        if (collBook != null) {
            BookConfig config = new BookConfig.Builder()
                    .setBookId("" + collBook.get_id())
                    .setType(0)
                    .setPosition("p_" + position)
                    .build();
            ReadActivity.startActivity(adapter.mContext, collBook, config);

            // Only the report source depends on show type: "my" for type 3 and "tj" otherwise. The
            // "p_" position tag is the same one passed to the reader.
            if (adapter.list.get(position).getShow_type() == 3) {
                EventReporter.startEventTask(3, collBook.get_id(), "my", "p_" + position);
            } else {
                EventReporter.startEventTask(3, collBook.get_id(), "tj", "p_" + position);
            }
        } else {
            EventReporter.reportError("书架打开书本失败");
        }
    }
}
