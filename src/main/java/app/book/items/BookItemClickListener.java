/*
 * Handles a tap on a BookListAdapter row by reading the book at the position fixed at bind time.
 * It opens the reader directly when BookShelfHelper says the book should open that way, and
 * otherwise opens the details page. It then reports an exposure event.
 */
package app.book.items;

import android.view.View;

import app.book.BookShelfHelper;
import app.core2.EventReporter;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

public class BookItemClickListener implements View.OnClickListener {

    public final BookListAdapter adapter;
    public final int position;

    public BookItemClickListener(BookListAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {


        // The same config, with the book id and a position tag such as "p_3" for the fourth row,
        // goes to whichever screen opens.
        BookConfig config = new BookConfig.Builder()
                .setBookId("" + adapter.list.get(position).getId())
                .setType( 22)
                .setPosition("p_"+position)
                .build();
        //自动判断打开 阅读还是详情
        if (BookShelfHelper.isOpenReadBook(""+adapter.list.get(position).getId())) {
            //直接阅读
            ReadActivity.startActivity(adapter.context, BookRepository.getInstance().getCollBook(
                    "" + adapter.list.get(position).getId()), config);
        }else{
            // 跳转至书籍详情页
            BookDetailsActivity.startA(adapter.context,
                    "" + adapter.list.get(position).getId(),  config);


        }

        // Sent after either screen starts, with the adapter's style and the same position tag.
        EventReporter.startBookExposureEvent(3,
                adapter.list.get(position).getId() + "",
                BookListAdapter.getStyle(adapter) + "",
                "p_"+position
        );
    }
}
