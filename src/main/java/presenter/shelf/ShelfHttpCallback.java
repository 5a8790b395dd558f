/*
 * Delivers the result of the shelf presenter's recommendation request to its view. The data is
 * read as a ComOutData wrapper, and its list is shown as the recommend list. Errors and completion
 * are forwarded, and nothing reaches the view when mView is null.
 */
package presenter.shelf;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.base.ComOutData;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.shelf.ShelfPrecenter;

import java.util.ArrayList;

public class ShelfHttpCallback implements HttpCallLinster {
    private final ShelfPrecenter precenter;

    public ShelfHttpCallback(ShelfPrecenter precenter) {
        this.precenter = precenter;
    }

    @Override
    public void complete() {
        if (precenter.mView != null)
            precenter.mView.complete();
    }

    @Override
    public void errorMsg(String msg) {
        if (precenter.mView != null)
            precenter.mView.onError(msg);
    }

    @Override
    public void success(ComBaseBean o) {
        if (precenter.mView != null){
            // This unchecked cast holds only when the response was parsed with the
            // ComOutData<ArrayList<BookItemBean>> type that ShelfBookListTypeToken declares.
            ComOutData<ArrayList<BookItemBean>> data = (ComOutData<ArrayList<BookItemBean>>) o.getData();

            //更新数据
            precenter.mView.showRecommendList(data.getList());//推荐列表
        }
    }
}
