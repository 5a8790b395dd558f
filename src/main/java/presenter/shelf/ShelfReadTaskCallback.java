/*
 * Shows the shelf presenter's read-task items when the request succeeds. Completion and errors are
 * ignored, so the view gets neither complete nor onError from this request.
 */
package presenter.shelf;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.shelf.ShelfPrecenter;

import java.util.ArrayList;

public class ShelfReadTaskCallback implements HttpCallLinster {
    private final ShelfPrecenter precenter;

    public ShelfReadTaskCallback(ShelfPrecenter precenter) {
        this.precenter = precenter;
    }

    @Override
    public void complete() {

    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void success(ComBaseBean o) {
        try {
            if(precenter.mView!=null) {
                // A null response or null data skips the update. An exception from the cast or the
                // view call is caught and printed, so the view is left as it was.
                if(o!=null&&o.getData()!=null){
                    ArrayList<ReadTaskItemBean> items=(ArrayList<ReadTaskItemBean>)o.getData();
                    precenter.mView.showTaskItems(items);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
