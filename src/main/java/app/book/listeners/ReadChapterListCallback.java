/*
 * Handles the reading screen's chapter list. A tap cancels a pending ad page, hides the ad overlay
 * and the no-ad button, then moves to the chapter, by scrolling when showtag is 2 or by skipping
 * otherwise. It then closes the drawer and refreshes the header lock for the new index. A save
 * call marks the chapter with state "2", rebuilds its id and stores it through the repository.
 */
package app.book.listeners;

import android.view.Gravity;
import android.view.View;

import com.pelsavo.novel.customview.book.read.ReadCataView;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.ReadActivity;

public class ReadChapterListCallback implements ReadCataView.ReadCataCallback {

    public final ReadActivity readActivity;

    public ReadChapterListCallback(ReadActivity readActivity_) {
        readActivity = readActivity_;
    }

    @Override
    public void itemClick(int position) {
        if (readActivity.mPageLoader != null && readActivity.frameLayout != null) {
            readActivity.mPageLoader.nextPageIsAd = false;
            readActivity.hideFrameLayout();
        }
        if (readActivity.noAdBtnView!=null){
            readActivity.noAdBtnView.setVisibility(View.GONE);
        }
        if (readActivity.showtag == 2) {

            // In scrolling mode the scroll view moves first and the page loader's current chapter
            // is then set to match, so both point at the same chapter.
            readActivity.sfragment.scrollToChapter(position, 0);
            readActivity.mPageLoader.setmCurChapterPos(position);
        } else {
            readActivity.mPageLoader.skipToChapter(position);
        }
        readActivity.mDlSlide.closeDrawer(Gravity.START);
        //刷新
        readActivity.chapterIndex = position;
        readActivity.updateHeadLock(readActivity.chapterIndex);
    }

    @Override
    public void saveCall(int position) {
        ReadActivity.getChapterList(readActivity).get(position).setState("2");
        ReadActivity.getChapterList(readActivity).get(position).setId(
                ReadActivity.getChapterList(readActivity).get(position)
                        .getBookId() + ReadActivity.getChapterList(readActivity)
                        .get(position).getChapter_num());
        BookRepository.getInstance()
                .updataBookChapter(ReadActivity.getChapterList(readActivity).get(position));
    }
}
