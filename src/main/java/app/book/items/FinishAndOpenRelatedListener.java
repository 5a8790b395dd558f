/*
 * Handles a tap on a RelatedAdapter card: it finishes the hosting activity, which the adapter's
 * context must be, and then opens the tapped book's details page with type 20 and no position tag.
 */
package app.book.items;

import android.app.Activity;
import android.view.View;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class FinishAndOpenRelatedListener implements View.OnClickListener {

    public final RelatedAdapter adapter;
    public final int position;

    public FinishAndOpenRelatedListener(RelatedAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        //关闭当前页面
        ((Activity) adapter.context).finish();

        // The book id is read at tap time, using the position fixed when the row was bound.
        BookConfig config = new BookConfig.Builder()
                .setBookId("" + adapter.list.get(position).getId())
                .setType(20)
                .build();
        // 跳转至书籍详情页
        BookDetailsActivity.startA(adapter.context,
                "" + adapter.list.get(position).getId(), config);

    }
}
