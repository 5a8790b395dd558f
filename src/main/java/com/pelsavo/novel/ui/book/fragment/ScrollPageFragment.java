/*
 * Shows a book as one vertically scrolling RecyclerView of pages taken from consecutive chapters,
 * and grows that list at either end as the reader scrolls or pulls. initView sets up the layout
 * manager, an adapter over the shared mCurPageList, and the scroll, touch and refresh listeners;
 * init then asks the presenter for the opening chapter. Presenter callbacks fill the list:
 * showTaskLoading and showTaskError append a chapter, and showTaskEmpty prepends one.
 * loadedChapters is kept in display order, so its first and last entries give the neighbouring
 * chapters to fetch. Ad pages (type 1) sit among text pages (type 0), so several helpers convert
 * between list indices and in-chapter page positions.
 */
package com.pelsavo.novel.ui.book.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.CreatePresenter;
import app.read.adapter.ReadPageAdapter;
import app.bean.download.EmptyHolder;
import app.reader.scroll.BaseScrollFragment;
import app.reader.scroll.NextChapterLoadListener;
import app.reader.scroll.PageScrollListener;
import app.reader.scroll.PageTouchListener;
import app.reader.scroll.PreChapterLoadListener;
import app.reader.scroll.RetryClickListener;
import app.reader.scroll.ScrollLayoutManager;
import app.book.MapUtils;
import app.nav.NumberFormatUtils;
import app.novel.reader.view.ReaderTaskView;

import com.privalix.baseapplib.BaseApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.book.NetWorkErrorView;
import com.pelsavo.novel.pagereader.view.TxtPage;
import com.pelsavo.novel.precenter.book.BaseReadDataPresenter;
import com.pelsavo.novel.ui.book.ReadActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 滑动页面
 */
@CreatePresenter(value = BaseReadDataPresenter.class)
public class ScrollPageFragment extends BaseScrollFragment<ReaderTaskView, BaseReadDataPresenter> implements ReaderTaskView {
    /**
     * Chapter the next presenter callback adds pages for; loadNextChapter moves it past the last
     * loaded chapter.
     */
    public int chapterPosition = 0;
    /**
     * The adapter holds this same list, so each change here needs an adapter notify call.
     */
    public ArrayList<TxtPage> mCurPageList = new ArrayList<>();
    public int startPosition = 0;
    /**
     * A list index, not an in-chapter position; getCurrentChapterPosition and
     * getCurrentPageListSize read it.
     */
    public int currentPagePosition = 0;//当前阅读页的位置
    public long last_old_time = 0;
    public int initialChapter = 0;
    public boolean ready = true;
    /**
     * Chapter indices in list order: later chapters are appended and earlier ones inserted at
     * index 0.
     */
    public ArrayList<Integer> loadedChapters = new ArrayList<>();
    /**
     * Maps the chapter index, as a string, to its page count, also as a string; isAdShowable reads
     * it back through MapUtils.
     */
    public HashMap<String, String> chapterPageCounts = new HashMap<>();
    public long retimeas = 0;
    /**
     * -1 means there is no pending ad page for chanPageEvent to release.
     */
    public int pendingAdIndex = -1;//广告所在的页的位置
    public int startChapter = 0;
    public int firstVisibleChapter = 0;
    public int adLoadOffset = 0;
    /**
     * loadNextChapter clears this flag while a fetch is in flight; showTaskLoading and complete
     * set it again.
     */
    public boolean canLoadNext = true;//下一章
    public boolean canLoadPrev = true;//上一章
    /**
     * Set only by loadNextChapter, so showTaskLoading scrolls into the new chapter only for those
     * requests.
     */
    public boolean loadingNext = false;
    public boolean loadingPrev = false;

    public RecyclerView recyclerView;
    public NetWorkErrorView netWorkErrorView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public ReadPageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scroll_page;
    }

    @Override
    public void init() {
        // The chapter list is given to the presenter before the first chapter is requested.
        if (chapterList != null){
            getPresenter().setChapterList(chapterList);
            getPresenter().getChapter(mCollBook.get_id(),chapterPosition);
        }
      adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        layoutManager = new ScrollLayoutManager(this,getContext(), RecyclerView.VERTICAL, false);
        loadedChapters.clear();
        // The saved chapter and page restore the reading position; startChapter and initialChapter
        // keep the opening chapter while chapterPosition moves on.
        chapterPosition = mCollBook.getRead_chapter();
        startChapter = chapterPosition;
        initialChapter = chapterPosition;
        startPosition = mCollBook.getPageposi();
        readActivity.updateHeadLock(chapterPosition);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        netWorkErrorView.setVisibility(View.GONE);
        // The adapter wraps mCurPageList itself, not a copy made here.
        adapter = new ReadPageAdapter(getContext(), mCurPageList, mCollBook);
        recyclerView.setAdapter(adapter);
        last_old_time = System.currentTimeMillis();
        // Pull-down refresh loads the previous chapter and pull-up load-more loads the next one.
        recyclerView.addOnScrollListener(new PageScrollListener(this));
        recyclerView.setOnTouchListener(new PageTouchListener(this));
        refreshLayout.setOnRefreshListener(new PreChapterLoadListener(this));
        refreshLayout.setOnLoadMoreListener(new NextChapterLoadListener(this));
        onViewInitialized();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so chanPageEvent stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        netWorkErrorView.setVisibility(View.VISIBLE);
        // Tapping the error view runs RetryClickListener.
        netWorkErrorView.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void complete() {
        super.complete();
        // Reopens both load gates and stops both refresh animations, so a finished request allows
        // the next one.
        canLoadNext = true;
        canLoadPrev = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        readActivity.getLoadingView().setVisibility(View.GONE);
        readActivity.getLoadingView().stop();
        ReadActivity.setPageReady(readActivity, true);
    }

    @Override
    public void showTaskLoading() {
        canLoadNext = true;
        // Index of the second page of the chapter about to be appended. Example: 20 pages plus a
        // 15-page chapter gives oldSize 21, inside the new range 20..34.
        int oldSize = mCurPageList.size() + 1;
        int loadSize = 0;
        // Same as chapterPosition < chapterList.size(); an index out of range adds nothing.
        if (chapterPosition + 1 <= chapterList.size()) {
            List<TxtPage> txtPages = getChapterPages(chapterPosition, isBannerAdOpen());
            loadSize = txtPages.size();
            mCurPageList.addAll(txtPages);
            chapterPageCounts.put(chapterPosition + "", txtPages.size() + "");
            loadedChapters.add(chapterPosition);
        }
        refreshLayout.setEnableLoadMore(true);
        if (loadSize != 0) {
            try {
                // The range starts at the old list size, which is where the appended pages begin.
                adapter.notifyItemRangeInserted(mCurPageList.size() - loadSize, loadSize);
                if (loadingNext) {
                    // Jumps into the new chapter only for a loadNextChapter request, and only if
                    // the list reaches past oldSize + 1.
                    if (oldSize + 1 < mCurPageList.size()) {
                        recyclerView.scrollToPosition(oldSize);
                    }
                }
            } catch (Exception e) {
            }
        }
        // Cleared even when nothing was added.
        loadingNext = false;
    }

    @Override
    public void showTaskEmpty() {
        // Prepends the chapter, so every existing page moves down by txtPages.size().
        if (chapterPosition >= 0) {
            List<TxtPage> txtPages = getChapterPages(chapterPosition, isBannerAdOpen());
            mCurPageList.addAll(0, txtPages);
            // Scrolls by the inserted count so the page that was on screen stays in view.
            recyclerView.scrollToPosition(txtPages.size());
            chapterPageCounts.put(chapterPosition + "", txtPages.size() + "");
            // Insert at the front so getPreChapterIndex reads this chapter next time.
            loadedChapters.add(0, chapterPosition);
            adapter.notifyDataSetChanged();
        }
        // A request from loadPrevChapter shows the top of the new chapter instead.
        if (loadingPrev) {
            recyclerView.scrollToPosition(0);
        }
        loadingPrev = false;
    }

    @Override
    public void showTaskError() {
        // Reopens the previous-chapter gate before the range check, so it is reset even when the
        // method returns early.
        canLoadPrev = true;
        if (chapterPosition + 1 > chapterList.size()) {
            return;
        }
        List<TxtPage> txtPages = getChapterPages(chapterPosition, isBannerAdOpen());
        mCurPageList.addAll(txtPages);
        chapterPageCounts.put(chapterPosition + "", txtPages.size() + "");
        loadedChapters.add(chapterPosition);
        adapter.notifyDataSetChanged();
        // Restores the saved page (startPosition) once the list is long enough to hold it.
        int scrpos = getStartPosition();
        if (scrpos + 1 <= mCurPageList.size()) {
            recyclerView.scrollToPosition(scrpos);
        }
    }

    public void skipNextChapter() {
        // The chapter after the one on screen, which may differ from the last loaded chapter.
        int index = getCurrentChapterPosition() + 1;
        // Otherwise the toast for the end of the book is shown.
        if (index < chapterList.size()) {
            int flag = 0;
            int scrpos = 0;
            // Finds the first list index holding a page of the target chapter.
            for (int i = 0; i < mCurPageList.size(); i++) {
                if (index == mCurPageList.get(i).chapterPosition) {
                    flag = 1;
                    scrpos = i;
                    break;
                }
            }
            // If the chapter is already loaded, the list only scrolls; otherwise it is fetched.
            if (flag != 0) {
                recyclerView.scrollToPosition(scrpos);
            } else {
                loadNextChapter();
            }
        } else {
            BaseApplication.getInstance().showToast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u7ae0\u4e86");
        }
    }

    public void skipPreChapter() {
        int index = getCurrentChapterPosition();
        // Chapter 0 has no previous chapter, so a toast is shown.
        if (index > 0) {
            int flag = 0;
            int scrpos = 0;
            for (int i = 0; i < mCurPageList.size(); i++) {
                if (index - 1 == mCurPageList.get(i).chapterPosition) {
                    flag = 1;
                    scrpos = i;
                    break;
                }
            }
            if (flag != 0) {
                recyclerView.scrollToPosition(scrpos);
            } else {
                // Goes through the pull-down refresh path, not a direct presenter call.
                loadPrevChapter();
            }
        } else {
            BaseApplication.getInstance().showToast("\u5df2\u7ecf\u662f\u7b2c\u4e00\u7ae0\u4e86");
        }
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void loadChapter(int chapter, int pos) {
        // Jumps to any chapter: clears the list and the chapter record and shows the loading view
        // until the presenter answers. pos becomes the page to scroll to afterwards.
        readActivity.getLoadingView().setVisibility(View.VISIBLE);
        readActivity.getLoadingView().start();
        loadedChapters.clear();
        chapterPosition = chapter;
        startPosition = pos;
        mCurPageList.clear();
        adapter.notifyDataSetChanged();
        getPresenter().getChapter(mCollBook.get_id(), chapterPosition);
    }

    @Override
    public void refreshContent() {
        // adapter is null until initView has run.
        if (adapter != null) {
            reloadPages();
        }
    }

    public void reloadPages() {
        // adcount is an inherited field and is reset here.
        adcount = 0;
        // Must run before the clear: getStartPageIndex removes the ad pages that come before
        // startPosition in the current list.
        startPosition = getStartPageIndex();
        mCurPageList.clear();
        adapter.notifyDataSetChanged();
        // Rebuilds only the current chapter's pages; loadedChapters is left unchanged.
        mCurPageList.addAll(getChapterPages(chapterPosition, isBannerAdOpen()));
        adapter.notifyDataSetChanged();
        // getScrollTargetPosition adds back the ad pages that come before the saved in-chapter
        // page.
        if (startPosition + 1 <= mCurPageList.size()) {
            recyclerView.scrollToPosition(getScrollTargetPosition());
        }
    }

    public final void loadNextChapter() {
        if (canLoadNext) {
            // A chapterPosition beyond the chapter list means there is nothing left to load.
            if (chapterPosition + 1 > chapterList.size()) {//不在加载
                BaseApplication.getInstance().showToast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
                return;
            }
            // Also refuses when nothing is loaded (next index 0) or the next chapter does not
            // exist. Example: loaded [3, 4] gives 5, which is refused if chapterList has 5
            // entries.
            if (mCurPageList.size() == 0 || getNextChapterIndex() == 0 || getNextChapterIndex() >= chapterList.size()) {
                BaseApplication.getInstance().showToast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
                return;
            }
            chapterPosition = getNextChapterIndex();
            // Sets the flags before the request, so a second call shows the toast until
            // showTaskLoading or complete resets them.
            loadingNext = true;
            canLoadNext = false;
            getPresenter().getNextChapter(mCollBook.get_id(), chapterPosition);
        } else {
            BaseApplication.getInstance().showToast("\u64cd\u4f5c\u9891\u7e41");
        }
    }

    public final void loadPrevChapter() {
        if (canLoadPrev) {
            // autoRefresh fires the refresh listener (PreChapterLoadListener); loadingPrev makes
            // showTaskEmpty jump to the top afterwards.
            loadingPrev = true;
            refreshLayout.autoRefresh();
        } else {
            BaseApplication.getInstance().showToast("\u64cd\u4f5c\u9891\u7e41");
        }
    }

    public int getCurrentChapterPosition() {
        // Checks that currentPagePosition is a valid index; otherwise it falls back to
        // chapterPosition.
        if (mCurPageList.size() != 0 && currentPagePosition + 1 <= mCurPageList.size()) {
            // An ad page takes the chapter of its neighbour: the next page at index 0, otherwise
            // the previous page.
            return mCurPageList.get(currentPagePosition).type == 0 ? mCurPageList.get(currentPagePosition).chapterPosition : (currentPagePosition == 0 ? mCurPageList.get(currentPagePosition + 1).chapterPosition :
                    mCurPageList.get(currentPagePosition - 1).chapterPosition);
        }
        return chapterPosition;
    }

    public final int getNextChapterIndex() {
        if (loadedChapters.size() > 0) {
            // Last loaded chapter + 1. The empty case gives 0, which loadNextChapter treats as a
            // refusal.
            return loadedChapters.get(loadedChapters.size() - 1) + 1;
        } else {
            return 0;
        }
    }

    public final int getPreChapterIndex() {
        if (loadedChapters.size() >= 1) {
            // First loaded chapter - 1; this is -1 when chapter 0 is first.
            return loadedChapters.get(0) - 1;
        } else {
            return 0;
        }
    }


    public final boolean isBannerAdOpen() {
        if (readActivity != null) {
            // Banner ads (adtvType 1) need ads enabled and a layout manager, so the result is
            // false before initView.
            if (readActivity.mPageLoader.isAdOpen && layoutManager != null && readActivity.mPageLoader.adtvType == 1) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAdShowable() {
        if (readActivity != null) {
            // Inserted ads use adtvType 2. The checks below are based on the last visible page and
            // the insertion slot from getAdPosition.
            if (readActivity.mPageLoader.isAdOpen && layoutManager != null && readActivity.mPageLoader.adtvType == 2) {
                if (mCurPageList.size() == 0) {
                    return false;
                }
                int last = layoutManager.findLastVisibleItemPosition();
                if (mCurPageList.get(last).chapterPosition + 1 > chapterList.size()) {
                    return false;
                }
                // In the last chapter, no ad after in-chapter page 4.
                if ((mCurPageList.get(last).chapterPosition + 1 == chapterList.size()) && mCurPageList.get(last).position > 4) {
                    return false;

                }
                // For chapters 3, 8, 13 and so on, no ad when the slot is within the chapter's
                // last three page counts or equal to the count.
                if ((mCurPageList.get(last).chapterPosition + 2) % 5 == 0) {
                    int maxPage = MapUtils.getIntFromMap(chapterPageCounts, getCurrentChapterPosition() + "");
                    if (maxPage != 0 && (getAdPosition() == maxPage - 2 || getAdPosition() == maxPage - 1 || getAdPosition() == maxPage - 3 || getAdPosition() == maxPage)) {
                        return false;
                    }
                }
                // For chapters 4, 9, 14 and so on, no ad at slot 1 or 2.
                if ((mCurPageList.get(last).chapterPosition + 1) % 5 == 0) {
                    if (getAdPosition() == 1 || getAdPosition() == 2) {
                        return false;
                    }
                }
                // In the opening chapter, no ad at a slot whose page has in-chapter position 1.
                if (initialChapter == chapterPosition && getAdPosition() < mCurPageList.size() && mCurPageList.get(getAdPosition()).position == 1) {
                    return false;
                }
                try {
                    // Requires two text pages on each side of the slot. An out-of-range index,
                    // such as a slot equal to the list size, throws, and the method then returns
                    // true.
                    return mCurPageList.get(getAdPosition()).type == 0 && mCurPageList.get(getAdPosition() - 1).type == 0 && mCurPageList.get(getAdPosition() + 1).type == 0
                            && mCurPageList.get(getAdPosition() + 2).type == 0 && mCurPageList.get(getAdPosition() - 2).type == 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }

    public final int getAdPosition() {
        int pos = layoutManager.findLastVisibleItemPosition() + 1;
        // Index just after the last visible item, capped at the list size, so it is always a valid
        // add(index, ...) position. Example: last visible 9 in a 10-page list gives 10, an append.
        return pos >= mCurPageList.size() ? mCurPageList.size() : pos;
    }

    public int getStartPageIndex() {
        int scrpos = getStartPosition();
        if (mCurPageList == null) {
            return 0;
        }
        int pageCount = 0;
        for (int i = 0; i < mCurPageList.size(); i++) {
            // Counts ad pages of this chapter that come before startPosition in the list.
            if (chapterPosition == mCurPageList.get(i).chapterPosition && i < scrpos && mCurPageList.get(i).type != 0) {
                pageCount++;
            }
        }
        // Example: startPosition 6 with two such ad pages before it gives in-chapter page 4; a
        // negative result becomes 0.
        int curpos = scrpos - pageCount;
        if (curpos >= 0) {
            return curpos;
        }
        return 0;
    }

    public final int getScrollTargetPosition() {
        int scrpos = getStartPosition();
        int pageCount = 0;
        for (int i = 0; i < mCurPageList.size(); i++) {
            // Reverse of getStartPageIndex: counts ad pages of this chapter whose in-chapter
            // position is below startPosition.
            if (chapterPosition == mCurPageList.get(i).chapterPosition && mCurPageList.get(i).position < scrpos && mCurPageList.get(i).type != 0) {
                pageCount++;
            }
        }
        // Example: startPosition 4 with ads at positions 1 and 3 gives list index 6.
        int curpos = scrpos + pageCount;
        if (curpos >= 0) {
            return curpos;
        }
        return mCurPageList != null ? mCurPageList.size() : 0;
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chanPageEvent(EmptyHolder event) {
        if (event != null) {
            // Acts only when the pending index points at an ad page with tag 1. It sets tag 2,
            // re-enables refresh, load-more and the adapter, then clears the pending index.
            if (pendingAdIndex != -1 && pendingAdIndex + 1 <= mCurPageList.size() && mCurPageList.get(pendingAdIndex).type == 1 && mCurPageList.get(pendingAdIndex).tag == 1) {
                ready = true;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                mCurPageList.get(pendingAdIndex).tag = 2;
                adapter.notifyDataSetChanged();
                adapter.setEnabled(true);
                pendingAdIndex = -1;
            }
            ready = true;
        }
    }

    public final int getPageCharCount(int position) {
        int result = 0;
        // Sums the line lengths of the page at this list index; an out-of-range index throws.
        for (int index = 0; index < mCurPageList.get(position).lines.size(); index++) {
            result += mCurPageList.get(position).lines.get(index).length();
        }
        return result;
    }

    public final int findPagePosition(int position) {
        int scroll = 0;
        for (int i = 0; i < mCurPageList.size(); i++) {
            // Turns an in-chapter page position in the current chapter into a list index; if none
            // matches it returns 0, the top of the list.
            if (mCurPageList.get(i).chapterPosition == getCurrentChapterPosition() && position == mCurPageList.get(i).position) {
                scroll = i;
                break;
            }
        }
        return scroll;
    }

    public final boolean hasRedBag(int index) {
        // Only a chapter's first page (position 0) qualifies. red_bags entries are matched against
        // index + 1, a one-based list index.
        if (mCurPageList != null && mCurPageList.size() > index && mCurPageList.get(index).position == 0) {
            int[] redBags = readActivity.mPageLoader.red_bags;
            if (redBags != null) {
                for (int red_bag : redBags) {
                    if (red_bag == index + 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void insertAdPage() {
        if (isAdShowable() && mCurPageList.size() > 0) {
            int firstVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
            int adPageIndex = getAdPosition();
            TxtPage adPage = new TxtPage();
            adPage.type = 1;
            // The ad page copies the chapter and in-chapter position of the last visible page, so
            // chapter lookups count it as part of that chapter.
            adPage.chapterPosition = mCurPageList.get(firstVisibleItemIndex).chapterPosition;
            adPage.position = mCurPageList.get(firstVisibleItemIndex).position;
            // Inserted at the slot that isAdShowable just checked.
            mCurPageList.add(adPageIndex, adPage);
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollToPage(int position) {
        if (mCurPageList.size() <= 0) {
            return;
        }
        try {
            recyclerView.scrollToPosition(findPagePosition(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getReadProgress() {
        String progress = "";
        try {
            // Percentage = chapter / chapter count * 100 + (1 / chapter count) * (page position +
            // 1) / page count * 100. Example: chapter 2 of 10, page position 4 of 10 gives 20 + 5
            // = 25. Any exception leaves an empty string.
            progress = NumberFormatUtils.formatTwoDecimals(Double.parseDouble((mCurPageList.get(layoutManager.findFirstVisibleItemPosition()).chapterPosition + "")) / (mCollBook.getBookChapters().size()) * 100
                    + 1.0 / Double.parseDouble((mCollBook.getBookChapters().size() + "")) * Double.parseDouble((mCurPageList.get(layoutManager.findFirstVisibleItemPosition()).position + 1) + "") / getCurrentPageListSize() * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    public int getCurrentPageListSize() {
        // Falls back to 1 when reading listsize throws.
        int size = 1;
        try {
            size = mCurPageList.get(currentPagePosition).listsize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Static accessors give the listener classes access to this fragment's state.
     */
    public static ArrayList<TxtPage> getCurPageList(ScrollPageFragment f) { return f.mCurPageList; }
    public static long getLastOldTime(ScrollPageFragment f) { return f.last_old_time; }
    public static void setLastOldTime(ScrollPageFragment f, long v) { f.last_old_time = v; }
    public static int getNextChapterPosition(ScrollPageFragment f) { return f.getNextChapterIndex(); }
    public static long getRetimeas(ScrollPageFragment f) { return f.retimeas; }
    public static LinearLayoutManager getLayoutManager(ScrollPageFragment f) { return f.layoutManager; }
    public static int getAdLoadOffset(ScrollPageFragment f) { return f.adLoadOffset; }
    public static int getStartChapter(ScrollPageFragment f) { return f.startChapter; }
    public static boolean isCanLoadNext(ScrollPageFragment f) { return f.canLoadNext; }
    public static ReadPageAdapter getAdapter(ScrollPageFragment f) { return f.adapter; }
}
