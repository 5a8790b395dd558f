/*
 * Keeps scroll-mode reading state in step with the RecyclerView. onScrolled runs on each movement
 * and uses the first visible entry of the fragment's page list. It updates the chapter index,
 * title, start position and progress, starts ad preloading per chapter, requests the next chapter
 * near the end of the list, and holds the list on an ad page tagged 1. onScrollStateChanged runs
 * when scrolling stops and posts ChapterInfo events and throttled EventReporter reports. Both
 * methods read and write fields on ScrollPageFragment.
 */
package app.reader.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.book.MapUtils;
import app.bean.download.ChapterInfo;
import app.core2.EventReporter;
import app.timing.ReadTimer;
import ad.loader2.AdPositionUtil;

import com.pelsavo.novel.service.PlayService;
import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView scroll handler for scroll-mode reading.
 * <p>
 * Handles:
 * - Page/chapter boundary detection during scroll
 * - Read-position reporting and analytics
 * - Ad-page detection and refresh triggering
 * - Auto-load next chapter when near the bottom of the page list
 */
public class PageScrollListener extends RecyclerView.OnScrollListener {

    private final ScrollPageFragment scrollFragment;

    public PageScrollListener(ScrollPageFragment scrollFragment) {
        this.scrollFragment = scrollFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        // Idle means scrolling has stopped; while the list is dragging or settling, the reader
        // menu is hidden instead.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 广告
            if (scrollFragment.readActivity.hasAdEnabled && AdPositionUtil.isAdAvailable(1)) {
                // retimeas is the time of the last idle with ads on, and 0 means none yet. It is
                // refreshed on every such idle even when nothing is posted, so idles at 1000, 2500
                // and 5000 ms post ChapterInfo(8) only at 1000.
                if (ScrollPageFragment.getRetimeas(scrollFragment) == 0 ||
                    System.currentTimeMillis() - ScrollPageFragment.getRetimeas(scrollFragment) > 3000) {
                    ChapterInfo chapterInfo = new ChapterInfo(8);
                    EventBus.getDefault().post(chapterInfo);
                }
                scrollFragment.retimeas = System.currentTimeMillis();
            }

            // Exceptions here are printed and swallowed, so a bad page index does not stop scroll
            // handling.
            try {
                int currentPagePosition = ScrollPageFragment.getLayoutManager(scrollFragment).findFirstVisibleItemPosition();

                // 记录第一次可见的时候的章位置
                if (scrollFragment.firstVisibleChapter != scrollFragment.getCurrentChapterPosition()) {
                    // firstVisibleChapter holds the chapter last sent to updateHeadLock, so the
                    // lock header is updated once per chapter change.
                    scrollFragment.firstVisibleChapter = scrollFragment.getCurrentChapterPosition();
                    scrollFragment.readActivity.updateHeadLock(scrollFragment.getCurrentChapterPosition());
                }

                // findFirstVisibleItemPosition gives -1 (NO_POSITION) when no item is visible, and
                // then playback and analytics reporting are skipped.
                if (currentPagePosition >= 0) {
                    PlayService.notifyPlayback(scrollFragment.mCollBook.get_id(), scrollFragment.getCurrentChapterPosition());

                    // 打点
                    if (ScrollPageFragment.getCurPageList(scrollFragment).get(currentPagePosition).type == 0) {
                        // Type 0 pages report kind "1" with their character count, while other
                        // types report kind "2" with "0". Either report waits 1500 ms from
                        // lastOldTime and then resets it. The chapter is sent 1-based, so index 0
                        // goes as "1".
                        if (System.currentTimeMillis() - ScrollPageFragment.getLastOldTime(scrollFragment) > 1500) {
                            EventReporter.startEventTaskD(5, scrollFragment.mCollBook.get_id(),
                                    (ScrollPageFragment.getCurPageList(scrollFragment).get(currentPagePosition).chapterPosition + 1) + "",
                                    "1", scrollFragment.getReadProgress(),
                                    scrollFragment.readActivity.mPageLoader.in_read_time + "",
                                    System.currentTimeMillis() + "",
                                    ScrollPageFragment.getLastOldTime(scrollFragment) + "",
                                    scrollFragment.getPageCharCount(currentPagePosition) + "");
                            ScrollPageFragment.setLastOldTime(scrollFragment, System.currentTimeMillis());
                        }

                        // Unlike the report, this ChapterInfo(6) post is not throttled and fires
                        // on every idle over a type 0 page.
                        ChapterInfo chapterInfo = new ChapterInfo(6);
                        chapterInfo.setPosition(ScrollPageFragment.getCurPageList(scrollFragment).get(currentPagePosition).position);
                        EventBus.getDefault().post(chapterInfo);
                    } else if (System.currentTimeMillis() - ScrollPageFragment.getLastOldTime(scrollFragment) > 1500) {
                        EventReporter.startEventTaskD(5, scrollFragment.mCollBook.get_id(),
                                (ScrollPageFragment.getCurPageList(scrollFragment).get(currentPagePosition).chapterPosition + 1) + "",
                                "2", scrollFragment.getReadProgress(),
                                scrollFragment.readActivity.mPageLoader.in_read_time + "",
                                System.currentTimeMillis() + "",
                                ScrollPageFragment.getLastOldTime(scrollFragment) + "", "0");
                        ScrollPageFragment.setLastOldTime(scrollFragment, System.currentTimeMillis());
                    }
                }

                if (scrollFragment.hasRedBag(currentPagePosition)) {
                    scrollFragment.readActivity.checkEnvelopes2();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            scrollFragment.readActivity.hideMenuAnimated();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);

        int curPagePosition = ScrollPageFragment.getLayoutManager(scrollFragment).findFirstVisibleItemPosition();

        if (curPagePosition >= 0) {
            // The chapter index follows the first visible page, so it switches as soon as another
            // chapter's page reaches the top.
            scrollFragment.readActivity.setChapterIndex(ScrollPageFragment.getCurPageList(scrollFragment).get(curPagePosition).chapterPosition);

            // Title, start position, ad preload and progress change only on type 0 pages; other
            // types keep the last type 0 values.
            if (ScrollPageFragment.getCurPageList(scrollFragment).get(curPagePosition).type == 0) {
                scrollFragment.setChapterTitle(ScrollPageFragment.getCurPageList(scrollFragment).get(curPagePosition).title);
                scrollFragment.startPosition = ScrollPageFragment.getCurPageList(scrollFragment).get(curPagePosition).position;

                // adLoadOffset holds the chapter last preloaded for, so startAdPreload runs once
                // per chapter change and not on every scroll delta.
                if (ScrollPageFragment.getAdLoadOffset(scrollFragment) != scrollFragment.getCurrentChapterPosition()) {
                    scrollFragment.adLoadOffset = scrollFragment.getCurrentChapterPosition();
                    scrollFragment.readActivity.startAdPreload(ScrollPageFragment.getAdLoadOffset(scrollFragment));
                }

                if (curPagePosition != scrollFragment.currentPagePosition) {
                    scrollFragment.currentPagePosition = curPagePosition;
                    // chapterPageCounts is keyed by the chapter index as a string, for example
                    // "4". A 0 result skips the ChapterInfo(5) post, but progress is still
                    // updated.
                    int pageOfChapter = MapUtils.getIntFromMap(scrollFragment.chapterPageCounts, "" + scrollFragment.getCurrentChapterPosition());
                    if (pageOfChapter != 0) {
                        ChapterInfo chapterInfo = new ChapterInfo(5);
                        chapterInfo.setPosition(pageOfChapter);
                        EventBus.getDefault().post(chapterInfo);
                    }
                    scrollFragment.updateReadProgress(scrollFragment.getReadProgress());
                }
            }

            // startChapter holds the chapter last sent to PlayService, so notifyPlayback fires
            // once per chapter change while scrolling, in addition to the call on each idle.
            if (ScrollPageFragment.getStartChapter(scrollFragment) != scrollFragment.getCurrentChapterPosition()) {
                scrollFragment.startChapter = scrollFragment.getCurrentChapterPosition();
                PlayService.notifyPlayback(scrollFragment.mCollBook.get_id(), ScrollPageFragment.getStartChapter(scrollFragment));
            }

            // 加载下一章
            if (ScrollPageFragment.isCanLoadNext(scrollFragment) &&
                    curPagePosition + 5 > ScrollPageFragment.getCurPageList(scrollFragment).size() &&
                    ScrollPageFragment.getCurPageList(scrollFragment).size() > 0) {
                // Prefetch needs canLoadNext, a non-empty list and a first visible page within
                // five of the end: with 20 pages, index 16 qualifies (21 > 20) and 15 does not.
                // chapterPosition + 2 > size means the loaded chapter is the last one, for example
                // 9 of 10.
                if (scrollFragment.chapterPosition + 2 > scrollFragment.chapterList.size()
                        || ScrollPageFragment.getNextChapterPosition(scrollFragment) >= scrollFragment.chapterList.size()) {
                    scrollFragment.refreshLayout.finishLoadMore();
                } else if (ScrollPageFragment.getCurPageList(scrollFragment).size() != 0) {
                    // The loading flags are switched off and chapterPosition moves to the next
                    // index before the request; nothing in this listener turns the flags back on.
                    scrollFragment.canLoadNext = false;
                    scrollFragment.refreshLayout.setEnableLoadMore(false);
                    scrollFragment.chapterPosition = ScrollPageFragment.getNextChapterPosition(scrollFragment);
                    scrollFragment.getPresenter().getNextChapter(scrollFragment.mCollBook.get_id(), scrollFragment.chapterPosition);
                }
            }

            // 刷新广告
            if (ScrollPageFragment.getCurPageList(scrollFragment).get(curPagePosition).type == 1 &&
                    ScrollPageFragment.getCurPageList(scrollFragment).get(curPagePosition).tag == 1) {
                // Because this check runs on every scroll delta, pinning the view with
                // scrollToPosition and turning off both pull gestures holds the reader on this ad
                // page; pendingAdIndex keeps its index.
                ScrollPageFragment.getAdapter(scrollFragment).setEnabled(false);
                ScrollPageFragment.getAdapter(scrollFragment).notifyDataSetChanged();
                scrollFragment.ready = false;
                ReadTimer.getInstance().setRefreshCountdown();
                rv.scrollToPosition(curPagePosition);
                scrollFragment.refreshLayout.setEnableLoadMore(false);
                scrollFragment.refreshLayout.setEnableRefresh(false);
                scrollFragment.pendingAdIndex = curPagePosition;
            }
        }
    }
}
