/*
 * Reacts to the urge-update action on the end-of-book view and ignores the index it is called
 * with.
 */
package app.ui.book.listener;

import app.bean.download.ChapterInfo;
import app.callbacks.IndexCallback;

import com.pelsavo.novel.customview.book.LastPageReadView;

import org.greenrobot.eventbus.EventBus;

// 催更后把按钮标为"已催"并调暗背景，再发出事件
public class LastPageUrgeCallback implements IndexCallback {
    public final LastPageReadView lastPageView;
    public LastPageUrgeCallback(LastPageReadView v) { this.lastPageView = v; }
    @Override
    public void call(int pos) {
        if (lastPageView.collBookBean1 != null) {
            lastPageView.tv3.setText("已催");
        }
        // Only the text change depends on collBookBean1; mutate() gives this button its own
        // background drawable, so alpha 80 of 255 dims only this view.
        lastPageView.tv3.getBackground().mutate().setAlpha(80);
        EventBus.getDefault().post(new ChapterInfo(16));
    }
}
