/*
 * Handles the result of the add-to-shelf request started by AddShelfClickCallback. It hides the
 * loading dialog. When the result type is 1, it saves the book locally; if the save succeeds, it
 * shows a toast and posts three EventBus events. In every case it then closes the reader unless
 * the reader is already finishing.
 */
package app.reader.ui;

import app.bean.download.ChapterInfo;

import app.core2.ApiRequests;

import app.events.IndexHolder;
import app.events.IndexValueHolder;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.pagereader.db.BookRepository;

public class AddShelfCallback implements ApiRequests.ResultCallback
{
    public final AddShelfClickCallback clickCallback;

    public AddShelfCallback(AddShelfClickCallback clickCallback) {this.clickCallback = clickCallback;}

    @Override
    public void call(int type)
    {
        // The loading dialog is dismissed first, so it goes away whatever the outcome.
        clickCallback.activity.dimissLoadDialog();
        if(type == 1)
        {
            //加入数据库
            boolean isSuccess = BookRepository.getInstance().saveUserBook(clickCallback.book, 1);
            // A failed local save shows no message and posts no events, but the reader still
            // closes below.
            if(isSuccess)
            {
                BaseApplication.getInstance().showToast("加入书架成功");
                IndexHolder indexHolder = new IndexHolder(2);
                org.greenrobot.eventbus.EventBus.getDefault().post(indexHolder);
                IndexValueHolder indexValueHolder = new IndexValueHolder(1);
                org.greenrobot.eventbus.EventBus.getDefault().post(indexValueHolder);
                ChapterInfo hasTaskInfo = new ChapterInfo(11);
                org.greenrobot.eventbus.EventBus.getDefault().post(hasTaskInfo);
            }
        }
        //关闭阅读
        if (!clickCallback.activity.isFinishing()) {
            clickCallback.activity.onFinish();
            clickCallback.activity.finish();
        }
    }
}
