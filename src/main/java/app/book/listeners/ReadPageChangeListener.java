/*
 * Page-loader listener that keeps ReadActivity in step with the reader. Chapter changes update the
 * current index, ads, catalog, playback and reading reports. Page turns drive the recommend
 * dialog, an ad counter, the progress bar and milestone reports. It also converts and publishes
 * the chapter list, requests chapter content, and refreshes the progress text. All state lives in
 * fields of the wrapped ReadActivity, which ReadTouchListener also reads.
 */
package app.book.listeners;

import android.view.View;

import app.book.ReadProgress;
import app.comment.CommentScore;
import app.core2.EventReporter;
import app.core2.RecommendDialogManager;
import app.novel.reader.view.ReaderContract;

import com.pelsavo.novel.pagereader.animation.ScrollPageAnim;
import com.pelsavo.novel.pagereader.utils.StringUtils;
import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.TxtChapter;
import com.pelsavo.novel.service.PlayService;
import com.pelsavo.novel.ui.book.ReadActivity;

import java.util.List;

public class ReadPageChangeListener implements PageLoader.OnPageChangeListener {
    private final ReadActivity readActivity;

    public ReadPageChangeListener(ReadActivity readActivity) {
        this.readActivity = readActivity;
    }

    @Override
    public void onChapterChange(int pos) {
        // Only positions inside the chapter list are handled, the final chapter included.
        if (pos < ReadActivity.getChapterList(readActivity).size()) {
            readActivity.chapterIndex = pos;
            readActivity.updateHeadLock(readActivity.chapterIndex);
            // Ads are requested only when a presenter exists and noAdMinutes is non-zero; the
            // chapter is sent 1-based, so pos 0 is sent as "1".
            if (readActivity.mPresenter != null && readActivity.noAdMinutes != 0) {
                ((ReaderContract) readActivity.mPresenter)
                        .loadAdvertisement(ReadActivity.getBookId2(readActivity), readActivity.chapterIndex + 1 + "");
            }

            // The catalog is given the chapter's own chapter_num rather than the list index.
            readActivity.readCataView.setChapter(ReadActivity.getChapterList(readActivity).get(pos).getChapter_num());
            PlayService.notifyPlayback(ReadActivity.getBookId2(readActivity), pos);

            EventReporter.reportReadBook(readActivity, ReadActivity.getBookId2(readActivity), (readActivity.chapterIndex + 1) + "");

            readActivity.startAdPreload(pos);
        }

    }

    @Override
    public void onPageChange(int pos) {
        // The recommend-dialog check runs on every page turn, with the 1-based chapter and the
        // current read progress.
        RecommendDialogManager.getInstance().showInRead(readActivity, null, ReadActivity.getBookId2(readActivity), (readActivity.chapterIndex + 1) + "", ReadProgress.getReadProgress(readActivity.mPageLoader));
        // adCounter cycles from 0 to 4: when it reaches 5, for example after five turns from 0, it
        // is reset to 0.
        readActivity.adCounter++;
        if (readActivity.adCounter >= 5) {
            readActivity.adCounter = 0;
        }
        // In scroll mode the bottom bar is not driven by page positions.
        if (!(readActivity.mPvPage.getmPageAnim() instanceof ScrollPageAnim)) {
            if (readActivity.readButtomView != null)
                readActivity.readButtomView.setChaperProssgre(pos);
        }
        // report once when reaching chapter 33 or chapter 66
        if (readActivity.chapterIndex == 32 || readActivity.chapterIndex == 65) {
            // lastChapterIndex makes each milestone fire once. Later page turns within index 32
            // find it equal and skip. Going to 65 fires and stores 65, and returning to 32
            // afterwards fires again.
            if (readActivity.lastChapterIndex != readActivity.chapterIndex) {
                readActivity.lastChapterIndex = readActivity.chapterIndex;
                // Index 65 is the 66th chapter, hence book_66; the only other index that reaches
                // this line is 32.
                String type = readActivity.chapterIndex == 65 ? "book_66" : "book_33";
                EventReporter.startEventTaskD(6, ReadActivity.getBookId2(readActivity), (readActivity.chapterIndex + 1) + "", type);
                CommentScore.requestCommentScore(readActivity, ReadActivity.getBookId2(readActivity), null);
            }
        }
    }

    @Override
    public void onCategoryFinish(List<TxtChapter> chapters) {
        // Titles are converted in place, so the list passed in is modified before the catalog is
        // refreshed with it.
        for (TxtChapter chapter : chapters) {
            chapter.setTitle(StringUtils.convertCC(chapter.getTitle(), readActivity.mPvPage.getContext()));
        }
        readActivity.readCataView.refreshItems(chapters, ReadActivity.getBookId2(readActivity));
    }

    @Override
    public void onPageCountChange(int count) {
        if (!(readActivity.mPvPage.getmPageAnim() instanceof ScrollPageAnim)) {
            if (readActivity.readButtomView != null)
                readActivity.readButtomView.setChaperProssgre(readActivity.mPageLoader, count);
        }
    }

    @Override
    public void onDrawChange() {
        // On every redraw the catalog shows the current read percentage followed by a fixed
        // suffix.
        readActivity.readCataView.setBaifenBi(ReadProgress.getReadProgress(readActivity.mPageLoader) + "% \u5df2\u8bfb");
    }

    @Override
    public void onAdcountchange(int chapter) {
        // When adType is 2, the loader's loadadTag is set to 2 before the native-ad check.
        if (readActivity.adType == 2) {
            if (readActivity.mPageLoader != null) {
                readActivity.mPageLoader.loadadTag = 2;
            }
        }
        if (readActivity.mPageLoader != null && readActivity.mPageLoader.isAdOpen) {
            // A native ad is loaded only while the ad container is empty, so repeated calls do not
            // stack ads.
            if (readActivity.frameLayout != null && readActivity.frameLayout.getChildCount() == 0) {
                readActivity.loadNativeAd();
            }
        }
    }

    @Override
    public void requestChapters(List<TxtChapter> requestChapters) {
        // Books of type 2 never fetch chapters here. For other books an empty list is skipped;
        // otherwise the page is marked not ready before loadChapter starts.
        if (readActivity.mCollBook.getBookType() != 2) {
            if (readActivity.mPresenter != null && requestChapters.size() > 0) {
                readActivity.showLoading();
                ReadActivity.setPageReady(readActivity, false);
                ((ReaderContract) readActivity.mPresenter).loadChapter(ReadActivity.getBookId2(readActivity), requestChapters);
            }
        }
        // Message 1 is sent and the page tip hidden on every call, whatever the book type or list
        // size.
        readActivity.mHandler.sendEmptyMessage(1);
        readActivity.mTvPageTip.setVisibility(View.GONE);
    }

    @Override
    public void loadFail() {

    }
}
