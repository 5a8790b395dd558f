/*
 * Handles the reader's bottom menu actions, sending each to the scroll fragment when showtag is 2
 * or to the page loader otherwise. Progress dragging shows a page tip while moving and jumps on
 * release; catalog, setting and return act on the activity's drawer, dialog and exit path.
 */
package app.book.listeners;

import android.view.Gravity;
import android.view.View;

import app.bean.download.ChapterInfo;
import app.book.ReadProgress;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.book.ReadActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 阅读页底部菜单：拖进度条跳页、目录、上一章/下一章、夜间、设置、返回
 */
public class ReadButtomListener implements com.pelsavo.novel.customview.book.read.ReadButtomView.ReadButtomCallBack {

    public final ReadActivity activity;

    public ReadButtomListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(String s) {
        activity.mTvPageTip.setText(s);
        activity.mTvPageTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(int progress) {
        activity.mTvPageTip.setVisibility(View.GONE);
        if (activity.showtag == 2) {
            activity.sfragment.scrollToPage(progress);
        } else if (activity.mPageLoader != null) {
            activity.mPageLoader.skipToPage(progress);
        }
    }

    @Override
    public void clickCategory() {
        activity.toggleMenu(true);
        // The bounds check avoids indexing past chapterList when chapterIndex is out of range; the
        // drawer opens either way.
        if (activity.chapterIndex < activity.chapterList.size()) {
            activity.readCataView.scrollPosi(activity.chapterList.get(activity.chapterIndex).getChapter_num());
        }
        activity.mDlSlide.openDrawer(Gravity.START);
    }

    @Override
    public void read_tv_next_chapter() {
        if (activity.showtag == 2) {
            activity.sfragment.skipNextChapter();
        } else if (activity.mPageLoader != null && !activity.mPageLoader.skipNextChapter()) {
            BaseApplication.getInstance().showToast("已经是最后一章了");
        }
    }

    @Override
    public void read_tv_pre_chapter() {
        if (activity.showtag == 2) {
            activity.sfragment.skipPreChapter();
        } else if (activity.mPageLoader != null && !activity.mPageLoader.skipPreChapter()) {
            BaseApplication.getInstance().showToast("已经是第一章了");
        }
    }

    @Override
    public void toggleNightMode() {
        if (activity.mPageLoader != null) {
            activity.mPageLoader.setPageStyle();
        }
        // After restyling the pages, a ChapterInfo with code 4 is posted on the default EventBus
        // for its subscribers.
        EventBus.getDefault().post(new ChapterInfo(4));
    }

    @Override
    public void clickSetting() {
        activity.toggleMenu(false);
        activity.mSettingDialog.show();
    }

    @Override
    public void read_tv_return() {
        activity.readFromSource = "left_top";
        // Marks the source as "left_top" before finishing with the book, the 0-based chapter index
        // and the current read progress.
        activity.finishMy(activity.mCollBook, activity.chapterIndex, ReadProgress.getReadProgress(activity.mPageLoader));
    }
}
