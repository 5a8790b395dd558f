/*
 * Declares a view with two separate display calls, one for a channel list and one for a single
 * notice, on top of CompletionListener.
 */
package app.novel.home.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.home.HomeChannelBean;
import com.pelsavo.novel.bean.user.NoticeBean;

import java.util.ArrayList;

public interface HomeChannelNoticeView extends CompletionListener {

    void showChannels(ArrayList<HomeChannelBean> data);

    void showNotice(NoticeBean noticeBean);

}
