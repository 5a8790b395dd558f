/*
 * Posts ChapterInfo code 13 on the default EventBus when the no-ad button is tapped, the same
 * event CloseAdDismissListener sends; the stored view is never read.
 */
package app.novel.read.listeners;

import android.view.View;

import com.pelsavo.novel.customview.book.read.NoAdBtnView;

import app.bean.download.ChapterInfo;
import org.greenrobot.eventbus.EventBus;

/**
 * 按钮点击后发送事件 13
 */
public class NoAdClickListener implements View.OnClickListener {
    private final NoAdBtnView noAdView;
    public NoAdClickListener(NoAdBtnView noAdView){
        this.noAdView = noAdView;
    }
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ChapterInfo(13));
    }
}
