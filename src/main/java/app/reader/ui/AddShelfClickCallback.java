/*
 * Handles the choice made in the bottom dialog. Type 1 adds the book to the shelf and leaves
 * closing the reader to AddShelfCallback once the request answers. Any other type closes the
 * reader at once.
 */
package app.reader.ui;

import app.core2.ApiRequests;

import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.common.ButtomTipsView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.pagereader.base.ReadBaseMVPActivity;

public class AddShelfClickCallback implements ButtomTipsView.OnItemClickCallBack
{
    public final ReadBaseMVPActivity activity;
    public final ButtomDialogView dialog;
    public final CollBookBean book;

    public AddShelfClickCallback(ReadBaseMVPActivity activity, ButtomDialogView dialog, CollBookBean book)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.book = book;
    }

    @Override
    public void call(int type)
    {
        if (type == 1)
        {
            //弹窗消失
            dialog.dismiss();
            activity.showLoadDialog("正在添加书架...");
            // The return keeps the reader open until the request's callback runs; AddShelfCallback
            // then finishes the activity.
            ApiRequests.addToBookShelf(activity, book.get_id(), "back", new AddShelfCallback(this));
            return;
        }
        //关闭阅读
        activity.onFinish();
        activity.finish();
    }
}
