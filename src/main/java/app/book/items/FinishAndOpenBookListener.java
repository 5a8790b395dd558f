/*
 * Handles a tap on a RecommendAdapter card by finishing the activity that hosts the adapter and
 * opening the book's details page with the adapter's type tag. It then passes the position to the
 * adapter's callback when one is set.
 */
package app.book.items;

import android.app.Activity;
import android.view.View;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class FinishAndOpenBookListener implements View.OnClickListener {

    public final RecommendAdapter adapter;
    public final int position;

    public FinishAndOpenBookListener(RecommendAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        //关闭当前页面
        ((Activity) adapter.context).finish();

        // finish() does not end this method, so the details page still starts afterwards; the
        // adapter's context must be an Activity or the cast above throws.
        BookConfig config = new BookConfig.Builder()
                .setBookId("" + adapter.list.get(position).getId())
                .setType(RecommendAdapter.getTypeTag(adapter))
                .setPosition("p_"+position)
                .build();
        // 跳转至书籍详情页
        BookDetailsActivity.startA(adapter.context,
                "" + adapter.list.get(position).getId(), config);

        if(RecommendAdapter.getCallBack(adapter) != null){
            RecommendAdapter.getCallBack(adapter).call(position);
        }
    }
}
