package com.pelsavo.novel.pagereader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import app.book.BookShelfHelper;
import app.book.ReadProgress;
import app.book.ReadViewHelper;
import app.core2.EventReporter;
import app.core2.UserSession;
import app.pagereader.listener.LoadPageListOnSubscribe;
import app.pagereader.listener.PageLoaderEventHandler;
import app.pagereader.listener.PreloadPageObserver;
import app.reader.scroll.PageBaseFragment;
import app.timing.ReadTimer;

import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.book.LastPageReadView;
import com.pelsavo.novel.customview.book.read.ReadRecommendPageView;
import com.pelsavo.novel.pagereader.db.BookManager;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.IOUtils;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.RxUtils;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.utils.StringUtils;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.utils.other.MyDecryptUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 翻页模式的页面引擎：章节目录、章节文件（缺的交给 OnPageChangeListener.requestChapters 下载），
 * 按视图大小、字号、行距把一章分页，记住当前章和页，翻页、跳章、保存进度，并把页画进位图。
 * 页的类型同滚动模式：0 正文，1 广告，2 全书末页，3 章末推荐（tag 1）或免广告提示（tag 2）。
 */
public class PageLoader {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;

    public PageView mPageView;
    public Context mContext;
    public CollBookBean mCollBook;
    public ReadSettingManager mSettingManager;
    public PageStyle mPageStyle;
    public OnPageChangeListener mPageChangeListener;
    public List<TxtChapter> mChapterList = new ArrayList<>();
    public List<TxtPage> mPrePageList;
    public List<TxtPage> mCurPageList;
    public List<TxtPage> mNextPageList;
    public TxtPage mCurPage;
    public int mCurChapterPos;
    public int mStatus = STATUS_LOADING;
    public Disposable mPreLoadDisp;
    public boolean isChapterListPrepare = false;
    public boolean isChapterOpen = false;
    public boolean isPrepare = false;
    public boolean isClose = false;

    // 翻页取消时恢复
    public TxtPage mCancelPage;
    public int mCancelChapterPos;
    public List<TxtPage> mCancelPre, mCancelCur, mCancelNext;
    public int mCancelStatus;

    // 排版
    public int mDisplayWidth, mDisplayHeight, mVisibleWidth, mVisibleHeight;
    public int mMarginWidth, mMarginTop, mMarginBottom;
    public int mTextSize, mTitleSize, mTextInterval, mTitleInterval, mTextPara, mTitlePara;
    public TextPaint mTextPaint, mTitlePaint, mTipPaint;
    public Paint mBgPaint;
    public PageTopView mTopView;
    public PageButtomView mButtomView;
    public BgView mBgView;
    public RectF mNoAdRect = new RectF();

    // 页眉金币与提示
    public String goldTxt = "";
    public int goldProgress = 0;
    public boolean isDrawGoldtishi = false;
    public String goldTishi1 = "", goldTishi2 = "";
    public int notime = 0;

    // 广告：isAdOpen 开关，adtvType 1 按页插 2 按时间插，每 adpage 页插一页，从第 chanpage 章开始
    public boolean isAdOpen = false;
    public boolean nextPageIsAd = false;
    public int adtvType = 1;
    public int adpage = 5;
    public int chanpage = 1;
    public int loadadTag = 1;
    public int mypagetag = 1;
    public int turnCount = 0;
    public int[] red_bags;

    // 阅读打点
    public long in_read_time;
    public long last_old_time;
    public int word_num;

    public LastPageReadView mLastPageView;
    public ReadRecommendPageView mRecommendView;

    public PageLoader(PageView pageView, CollBookBean collBook) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mCollBook = collBook;
        mSettingManager = ReadSettingManager.getInstance();
        mCurChapterPos = collBook.getRead_chapter();
        in_read_time = last_old_time = System.currentTimeMillis();
        mMarginWidth = ScreenUtils.dpToPx(15);
        mMarginTop = ScreenUtils.dpToPx(50);
        mMarginBottom = ScreenUtils.dpToPx(40);
        mTopView = new PageTopView(mContext);
        mButtomView = new PageButtomView(mContext);
        mBgView = new BgView(mContext);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTitlePaint = new TextPaint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTipPaint = new TextPaint();
        mTipPaint.setAntiAlias(true);
        mTipPaint.setTextSize(ScreenUtils.spToPx(12));
        mBgPaint = new Paint();
        setUpTextParams();
        mPageStyle = PageStyle.getInstance(mSettingManager.getPageStyleIndex());
        setStyleColor();
        ReadTimer.getInstance().setTickListener(new PageLoaderEventHandler(this));
    }

    public void setUpTextParams() {
        mTextSize = mSettingManager.getTextSize();
        mTitleSize = mTextSize + ScreenUtils.spToPx(4);
        mTextInterval = mSettingManager.getTextHeight();
        mTitleInterval = mTitleSize / 2;
        mTextPara = mTextSize;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    public void setStyleColor() {
        mTextPaint.setColor(mPageStyle.getFontColor());
        mTitlePaint.setColor(mPageStyle.getFontColor());
        mTipPaint.setColor(mPageStyle.getOtherColor());
        mBgPaint.setColor(mPageStyle.getBgColor());
        mTopView.setPageStyle();
        mButtomView.setPageStyle();
    }

    /**
     * 视图有了大小后排版；目录已到时打开章节
     */
    public void prepareDisplay(int w, int h) {
        mDisplayWidth = w;
        mDisplayHeight = h;
        mVisibleWidth = w - mMarginWidth * 2;
        mVisibleHeight = h - mMarginTop - mMarginBottom;
        mTopView.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mMarginTop, View.MeasureSpec.EXACTLY));
        mTopView.layout(0, 0, w, mMarginTop);
        mButtomView.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mMarginBottom, View.MeasureSpec.EXACTLY));
        mButtomView.layout(0, 0, w, mMarginBottom);
        mBgView.layout(0, 0, w, h);
        isPrepare = true;
        if (isChapterOpen) {
            refreshPages();
        } else {
            openChapter();
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
        if (isChapterListPrepare) {
            listener.onCategoryFinish(mChapterList);
        }
    }

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public List<TxtChapter> getChapterCategory() {
        return mChapterList;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public int getPagePos() {
        return mCurPage == null ? 0 : mCurPage.position;
    }

    public TxtPage getCurPage() {
        return mCurPage;
    }

    public int getPageStatus() {
        return mStatus;
    }

    public void setPageStatus(int status) {
        mStatus = status;
        mPageView.drawCurPage(false);
    }

    public PageStyle getPageStyle2() {
        return mPageStyle;
    }

    /**
     * 书的目录变了（getCollBook().setBookChapters 之后调用）
     */
    public void refreshChapterList() {
        if (mCollBook.getBookChapters() == null) return;
        mChapterList = PageBaseFragment.convertTxtChapter(mCollBook.getBookChapters());
        isChapterListPrepare = true;
        if (mCurChapterPos >= mChapterList.size()) {
            mCurChapterPos = Math.max(0, mChapterList.size() - 1);
        }
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
        if (!isChapterOpen) {
            openChapter();
        }
    }

    /**
     * 打开当前章：第一次打开时恢复保存的页；章节文件没下载时状态为加载中，下载好后再调用一次
     */
    public void openChapter() {
        if (!isPrepare || !isChapterListPrepare || isClose) return;
        if (mChapterList.isEmpty()) {
            mStatus = STATUS_EMPTY;
            mPageView.drawCurPage(false);
            return;
        }
        dealLoadPageList(mCurChapterPos);
        if (mCurPageList != null && !mCurPageList.isEmpty()) {
            int pos = isChapterOpen ? 0 : mCollBook.getPageposi();
            mCurPage = mCurPageList.get(Math.max(0, Math.min(pos, mCurPageList.size() - 1)));
            isChapterOpen = true;
            preLoadNextChapter();
            pageChanged();
        } else {
            mCurPage = new TxtPage();
        }
        mPageView.drawCurPage(false);
    }

    public void chapterError() {
        mStatus = STATUS_ERROR;
        mPageView.drawCurPage(false);
    }

    public boolean hasChapterData(TxtChapter chapter) {
        if (!BookShelfHelper.isRegularBook(mCollBook)) {
            return BookManager.getTXTFile(mCollBook.get_id(), chapter.getTitle()).exists();
        }
        return BookManager.getFileObj(mCollBook.get_id(), chapter.getTime(), chapter.getTitle()).exists();
    }

    /**
     * 正版书的章节文件经 MyDecryptUtils 读出，本地书直接读
     */
    public BufferedReader getChapterReader(TxtChapter chapter) throws IOException {
        if (!BookShelfHelper.isRegularBook(mCollBook)) {
            return new BufferedReader(new FileReader(BookManager.getTXTFile(mCollBook.get_id(), chapter.getTitle())));
        }
        File file = BookManager.getFileObj(mCollBook.get_id(), chapter.getTime(), chapter.getTitle());
        return MyDecryptUtils.decrypt(new BufferedReader(new FileReader(file)), file);
    }

    public boolean isLocked(int chapterPos) {
        return mContext instanceof ReadActivity && ((ReadActivity) mContext).isChapterLocked(chapterPos);
    }

    /**
     * 一章的页；文件还没下载时返回 null。上锁的章不读正文，只排标题。
     */
    public List<TxtPage> loadPageList(int chapterPos) throws Exception {
        if (chapterPos < 0 || chapterPos >= mChapterList.size()) return null;
        TxtChapter chapter = mChapterList.get(chapterPos);
        if (isLocked(chapterPos)) {
            return loadPages(chapter, chapterPos, null);
        }
        if (!hasChapterData(chapter)) return null;
        return loadPages(chapter, chapterPos, getChapterReader(chapter));
    }

    /**
     * 分页：每行先扣行高再量字数，放不下就收页重来。标题行距为标题字号一半，段末多扣一个字号的段距。
     */
    public List<TxtPage> loadPages(TxtChapter chapter, int chapterPos, BufferedReader br) throws IOException {
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int rHeight = mVisibleHeight - mTitlePara;
        int titleLinesCount = 0;
        boolean showTitle = true;
        String title = StringUtils.convertCC(chapter.getTitle(), mContext);
        String paragraph = title;
        try {
            while (showTitle || (br != null && (paragraph = br.readLine()) != null)) {
                if (!showTitle) {
                    paragraph = StringUtils.convertCC(paragraph, mContext).replaceAll("\\s", "");
                    if (paragraph.isEmpty()) continue;
                    paragraph = StringUtils.halfToFull("  " + paragraph + "\n");
                }
                TextPaint paint = showTitle ? mTitlePaint : mTextPaint;
                while (paragraph.length() > 0) {
                    rHeight -= paint.getTextSize();
                    if (rHeight <= 0) {
                        pages.add(newPage(title, chapterPos, pages.size(), lines, titleLinesCount));
                        lines.clear();
                        rHeight = mVisibleHeight;
                        titleLinesCount = 0;
                        continue;
                    }
                    int wordCount = Math.max(1, paint.breakText(paragraph, true, mVisibleWidth, null));
                    String subStr = paragraph.substring(0, wordCount);
                    if (!"\n".equals(subStr)) {
                        lines.add(subStr);
                        if (showTitle) {
                            titleLinesCount++;
                            rHeight -= mTitleInterval;
                        } else {
                            rHeight -= mTextInterval;
                        }
                    }
                    paragraph = paragraph.substring(wordCount);
                }
                if (showTitle) {
                    rHeight = rHeight - mTitlePara + mTitleInterval;
                    showTitle = false;
                } else if (!lines.isEmpty()) {
                    rHeight = rHeight - mTextPara + mTextInterval;
                }
            }
        } finally {
            IOUtils.close(br);
        }
        if (!lines.isEmpty()) {
            pages.add(newPage(title, chapterPos, pages.size(), lines, titleLinesCount));
        }
        return addExtraPages(pages, chapterPos);
    }

    public TxtPage newPage(String title, int chapterPos, int position, List<String> lines, int titleLines) {
        TxtPage page = new TxtPage();
        page.position = position;
        page.title = title;
        page.lines = new ArrayList<>(lines);
        page.titleLines = titleLines;
        page.chapterPosition = chapterPos;
        return page;
    }

    public TxtPage newPage(int type, int tag, int chapterPos) {
        TxtPage page = new TxtPage();
        page.type = type;
        page.tag = tag;
        page.chapterPosition = chapterPos;
        page.title = mChapterList.get(chapterPos).getTitle();
        page.lines = new ArrayList<>();
        return page;
    }

    /**
     * 全书最后一章加末页，过了推广章（tj_start）加推荐页，否则非会员在广告开着时加免广告页
     */
    public List<TxtPage> addExtraPages(List<TxtPage> pages, int chapterPos) {
        List<TxtPage> out = new ArrayList<>(pages);
        if (!isLocked(chapterPos)) {
            if (chapterPos == mChapterList.size() - 1) {
                TxtPage last = newPage(2, 0, chapterPos);
                last.islastPage = true;
                out.add(last);
            }
            int tjStart = mContext instanceof ReadActivity ? ((ReadActivity) mContext).tj_start : 0;
            if (tjStart > 0 && chapterPos + 1 > tjStart) {
                out.add(newPage(3, 1, chapterPos));
            } else if (isAdOpen && !UserSession.isMember()) {
                out.add(newPage(3, 2, chapterPos));
            }
        }
        renumber(out);
        return out;
    }

    public void renumber(List<TxtPage> pages) {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).position = i;
            pages.get(i).listsize = pages.size();
        }
    }

    /**
     * 按页插广告（adtvType 1）：从第 chanpage 章起，非会员每往后翻 adpage 页正文，下一页先是一页广告
     */
    public boolean isAdTurn() {
        return isAdOpen && adtvType == 1 && !UserSession.isMember() && mCurChapterPos >= chanpage - 1
                && (turnCount + 1) % Math.max(1, adpage) == 0;
    }

    public void dealLoadPageList(int chapterPos) {
        try {
            mCurPageList = loadPageList(chapterPos);
            if (mCurPageList == null) {
                mStatus = STATUS_LOADING;
                requestChapters(chapterPos);
            } else {
                mStatus = mCurPageList.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCurPageList = null;
            mStatus = STATUS_ERROR;
            if (mPageChangeListener != null) mPageChangeListener.loadFail();
        }
        chapterChangeCallback();
    }

    public void chapterChangeCallback() {
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
            mPageChangeListener.onPageCountChange(mCurPageList == null ? 0 : mCurPageList.size());
        }
    }

    /**
     * 请求当前章和下一章中没下载的（上锁的章不下载）
     */
    public void requestChapters(int chapterPos) {
        List<TxtChapter> request = new ArrayList<>();
        for (int i = chapterPos; i <= chapterPos + 1 && i < mChapterList.size(); i++) {
            if (!isLocked(i) && !hasChapterData(mChapterList.get(i))) request.add(mChapterList.get(i));
        }
        if (mPageChangeListener != null) mPageChangeListener.requestChapters(request);
    }

    public void preLoadNextChapter() {
        int next = mCurChapterPos + 1;
        if (mPreLoadDisp != null) mPreLoadDisp.dispose();
        mNextPageList = null;
        if (next >= mChapterList.size() || isLocked(next) || !hasChapterData(mChapterList.get(next))) return;
        Single.create(new LoadPageListOnSubscribe(this, next)).compose(RxUtils::toSimpleSingle)
                .subscribe(new PreloadPageObserver(this));
    }

    /**
     * 设置改了字号、行距或广告时重排当前章，停在原来那一页的正文附近
     */
    public void refreshPages() {
        if (!isChapterOpen || isClose) {
            openChapter();
            return;
        }
        int textIndex = textIndex(mCurPage);
        mPrePageList = null;
        dealLoadPageList(mCurChapterPos);
        preLoadNextChapter();
        if (mCurPageList != null && !mCurPageList.isEmpty()) {
            mCurPage = mCurPageList.get(0);
            for (TxtPage page : mCurPageList) {
                if (page.type == 0 && textIndex(page) == textIndex) {
                    mCurPage = page;
                    break;
                }
            }
            pageChanged();
        } else {
            mCurPage = new TxtPage();
        }
        mPageView.drawCurPage(false);
    }

    public int textIndex(TxtPage page) {
        int n = 0;
        if (page == null || page.lines == null || mCurPageList == null) return 0;
        for (TxtPage p : mCurPageList) {
            if (p == page) return n;
            if (p.type == 0) n++;
        }
        return Math.min(page.position, n);
    }

    // ---------------------------------------------------------------- 翻页

    public boolean canTurnPage() {
        return isChapterListPrepare && !isClose && !isLocked(mCurChapterPos);
    }

    public void saveCancel() {
        mCancelPage = mCurPage;
        mCancelChapterPos = mCurChapterPos;
        mCancelPre = mPrePageList;
        mCancelCur = mCurPageList;
        mCancelNext = mNextPageList;
        mCancelStatus = mStatus;
    }

    public boolean prev() {
        if (!canTurnPage()) return false;
        if (mStatus == STATUS_FINISH && mCurPage.position > 0) {
            saveCancel();
            mCurPage = mCurPageList.get(mCurPage.position - 1);
        } else if (mCurChapterPos > 0) {
            saveCancel();
            if (mPreLoadDisp != null) mPreLoadDisp.dispose();
            mNextPageList = mStatus == STATUS_FINISH ? mCurPageList : null;
            mCurChapterPos--;
            if (mPrePageList != null && mPrePageList.size() > 0 && mPrePageList.get(0).chapterPosition == mCurChapterPos) {
                mCurPageList = mPrePageList;
                mStatus = STATUS_FINISH;
                chapterChangeCallback();
            } else {
                dealLoadPageList(mCurChapterPos);
            }
            mPrePageList = null;
            mCurPage = mCurPageList == null || mCurPageList.isEmpty() ? new TxtPage() : mCurPageList.get(mCurPageList.size() - 1);
        } else {
            return false;
        }
        mPageView.drawNextPage();
        pageChanged();
        return true;
    }

    public boolean next() {
        if (!canTurnPage()) return false;
        if (mStatus == STATUS_FINISH && mCurPage.type == 0 && nextPageIsAd) {
            mCurPageList.add(mCurPage.position + 1, newPage(1, 0, mCurChapterPos));
            renumber(mCurPageList);
        }
        if (mCurPage != null && mCurPage.type == 0) turnCount++;
        if (mStatus == STATUS_FINISH && mCurPage.position < mCurPageList.size() - 1) {
            saveCancel();
            mCurPage = mCurPageList.get(mCurPage.position + 1);
        } else if (mCurChapterPos < mChapterList.size() - 1) {
            saveCancel();
            mPrePageList = mStatus == STATUS_FINISH ? mCurPageList : null;
            mCurChapterPos++;
            if (mNextPageList != null && mNextPageList.size() > 0 && mNextPageList.get(0).chapterPosition == mCurChapterPos) {
                mCurPageList = mNextPageList;
                mStatus = STATUS_FINISH;
                chapterChangeCallback();
            } else {
                dealLoadPageList(mCurChapterPos);
            }
            mCurPage = mCurPageList == null || mCurPageList.isEmpty() ? new TxtPage() : mCurPageList.get(0);
            preLoadNextChapter();
        } else {
            return false;
        }
        mPageView.drawNextPage();
        pageChanged();
        return true;
    }

    public void pageCancel() {
        boolean chapterBack = mCancelChapterPos != mCurChapterPos;
        mCurPage = mCancelPage;
        mCurChapterPos = mCancelChapterPos;
        mPrePageList = mCancelPre;
        mCurPageList = mCancelCur;
        mNextPageList = mCancelNext;
        mStatus = mCancelStatus;
        if (chapterBack) {
            chapterChangeCallback();
        }
        pageChanged();
    }

    public boolean skipToNextPage() {
        return mPageView.autoTurnPage(true);
    }

    public boolean skipToPrePage() {
        return mPageView.autoTurnPage(false);
    }

    public boolean skipNextChapter() {
        if (mCurChapterPos + 1 >= mChapterList.size()) return false;
        skipToChapter(mCurChapterPos + 1);
        return true;
    }

    public boolean skipPreChapter() {
        if (mCurChapterPos <= 0) return false;
        skipToChapter(mCurChapterPos - 1);
        return true;
    }

    public void skipToChapter(int pos) {
        if (!isChapterListPrepare || pos < 0 || pos >= mChapterList.size()) return;
        mCurChapterPos = pos;
        mPrePageList = null;
        if (mPreLoadDisp != null) mPreLoadDisp.dispose();
        mNextPageList = null;
        isChapterOpen = true;
        openChapter();
    }

    public void skipToPage(int pos) {
        if (mCurPageList == null || mCurPageList.isEmpty()) return;
        mCurPage = mCurPageList.get(Math.max(0, Math.min(pos, mCurPageList.size() - 1)));
        pageChanged();
        mPageView.drawCurPage(false);
    }

    public void setmCurChapterPos(int pos) {
        mCurChapterPos = pos;
    }

    public boolean isLastPage() {
        return mCurPage != null && mCurPage.type == 2;
    }

    public boolean isLastTuijian() {
        return mCurPage != null && mCurPage.type == 3 && mCurPage.tag == 1;
    }

    public TxtPage getNextPageInChapter() {
        if (mStatus != STATUS_FINISH || mCurPage == null || mCurPage.position + 1 >= mCurPageList.size()) return null;
        return mCurPageList.get(mCurPage.position + 1);
    }

    /**
     * 翻到一页后：通知页码，预备下一页的广告，给广告页、末页、推荐页放上叠加视图
     */
    public void pageChanged() {
        if (mCurPage == null || mCurPage.lines == null) return;
        TxtPage coming = getNextPageInChapter();
        nextPageIsAd = mCurPage.type == 1 || mCurPage.type == 0 && isAdTurn();
        word_num = 0;
        for (String line : mCurPage.lines) word_num += line.length();
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(mCurPage.position);
            if (mCurPage.type == 0 && nextPageIsAd) mPageChangeListener.onAdcountchange(mCurChapterPos);
        }
        if (System.currentTimeMillis() - last_old_time > 1500) {
            EventReporter.startEventTaskD(5, mCollBook.get_id(), (mCurChapterPos + 1) + "", mCurPage.type == 0 ? "1" : "2",
                    ReadProgress.getReadProgress(this), in_read_time + "", System.currentTimeMillis() + "", last_old_time + "", word_num + "");
            last_old_time = System.currentTimeMillis();
        }
        if (!(mContext instanceof ReadActivity)) return;
        ReadActivity activity = (ReadActivity) mContext;
        if (activity.frameLayout == null) return;
        if (coming != null && coming.type == 3 && coming.tag == 1) {
            getRecommendView().loadData(mCollBook.get_id(), (mCurChapterPos + 1) + "");
        }
        if (mCurPage.type == 1) {
            activity.addAdView();
            activity.startSwitchAnimation();
            if (mPageView.lockTime > 0) {
                mPageView.iscanTouch = false;
                mypagetag = 1;
                ReadTimer.getInstance().setRefreshCountdown();
            }
            return;
        }
        activity.frameLayout.removeAllViews();
        activity.hideFrameLayout();
        if (mCurPage.type == 2) {
            if (mLastPageView == null) mLastPageView = new LastPageReadView(mContext);
            mLastPageView.setData(mCollBook);
            mLastPageView.setPageStyle(mCollBook);
            ReadViewHelper.showPageView(1, activity, this, mLastPageView, mPageView);
        } else if (isLastTuijian()) {
            ReadViewHelper.showRecommend(activity, this, getRecommendView(), mPageView);
        }
    }

    public ReadRecommendPageView getRecommendView() {
        if (mRecommendView == null) mRecommendView = new ReadRecommendPageView(mContext);
        mRecommendView.setPageStyle(mPageStyle);
        return mRecommendView;
    }

    // ---------------------------------------------------------------- 设置

    public void setTextSize(int textSize, int textHeight) {
        mSettingManager.setTextSize(textSize);
        mSettingManager.setTextHeight(textHeight);
        setUpTextParams();
        refreshPages();
    }

    public void setPageStyle() {
        mPageStyle = PageStyle.getInstance(mSettingManager.getPageStyleIndex());
        setStyleColor();
        drawPageBg();
        mPageView.drawCurPage(false);
    }

    public void drawPageBg() {
        mPageView.setBackgroundColor(mPageStyle.getBgColor());
    }

    public void setAdState(boolean isOpen, int type, int p, int chapter) {
        boolean changed = isAdOpen != isOpen || adtvType != type || adpage != p || chanpage != chapter;
        isAdOpen = isOpen;
        adtvType = type;
        adpage = p;
        chanpage = chapter;
        if (changed && isChapterOpen) refreshPages();
    }

    public void setNextPageIsAd(boolean nextPageIsAd) {
        this.nextPageIsAd = nextPageIsAd;
    }

    public void setNotime(int notime) {
        this.notime = notime;
    }

    public void setGoldTxt(String goldTxt) {
        this.goldTxt = goldTxt;
        mPageView.drawCurPage(true);
    }

    public void setGoldProgress(int progress) {
        if (goldProgress == progress) return;
        goldProgress = progress;
        mPageView.drawCurPage(true);
    }

    public void setIsDrawGoldtishi(boolean draw, String tishi1, String tishi2) {
        isDrawGoldtishi = draw;
        goldTishi1 = tishi1;
        goldTishi2 = tishi2;
        mPageView.drawCurPage(true);
    }

    public void updateBattery(int level) {
        mButtomView.updateBattery(level);
        mPageView.drawCurPage(true);
    }

    public void updateTime() {
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage(true);
        }
    }

    public void initeventData() {
        in_read_time = last_old_time = System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- 进度

    /**
     * 已读字数：前面各章的字数加上本章到当前页的字数
     */
    public int getReadCount() {
        int count = 0;
        List<BookChapterBean> chapters = mCollBook.getBookChapters();
        for (int i = 0; chapters != null && i < mCurChapterPos && i < chapters.size(); i++) {
            try {
                count += Integer.parseInt(chapters.get(i).getWords());
            } catch (Exception ignored) {
            }
        }
        if (mCurPageList != null && mCurPage != null) {
            for (TxtPage page : mCurPageList) {
                if (page.position > mCurPage.position) break;
                for (String line : page.lines) count += line.length();
            }
        }
        return count;
    }

    public void saveRecord() {
        if (mChapterList.isEmpty()) return;
        mCollBook.setRead_chapter(mCurChapterPos);
        int pagePos = getPagePos();
        if (mCurPageList != null) {
            for (TxtPage page : mCurPageList) {
                if (page.type == 1 && page.position < getPagePos()) pagePos--;
            }
        }
        mCollBook.setPageposi(pagePos);
        mCollBook.setRead_last_chapter_page((getPagePos() + 1) + "/" + (mCurPageList == null ? 1 : mCurPageList.size()));
        mCollBook.setRead_prop(ReadProgress.getReadProgress(this) + "%");
        mCollBook.setLastRead(System.currentTimeMillis());
        BookRepository.getInstance().updateCollBook(mCollBook);
    }

    public void destryBm() {
        if (mPageView.mPageAnim != null) {
            mPageView.mPageAnim.abortAnim();
        }
    }

    public void closeBook() {
        isClose = true;
        isChapterListPrepare = false;
        if (mPreLoadDisp != null) mPreLoadDisp.dispose();
        mPrePageList = mCurPageList = mNextPageList = null;
        mCurPage = null;
    }

    // ---------------------------------------------------------------- 绘制

    /**
     * isUpdate 为 true 时正文不变，只重画页眉页脚
     */
    public void drawPage(Bitmap bitmap, boolean isUpdate) {
        if (bitmap == null || bitmap.isRecycled() || !isPrepare) return;
        Canvas canvas = new Canvas(bitmap);
        drawBackground(canvas);
        drawContent(canvas);
        drawHeadAndFoot(canvas);
        if (!isUpdate && mPageChangeListener != null) {
            mPageChangeListener.onDrawChange();
        }
    }

    public void drawBackground(Canvas canvas) {
        if (mPageStyle.getBgColor2() == -19999999) {
            canvas.drawColor(mPageStyle.getBgColor());
        } else {
            mBgView.setBg(mPageStyle, mDisplayHeight, mDisplayWidth);
            mBgView.draw(canvas);
        }
    }

    public void drawHeadAndFoot(Canvas canvas) {
        TxtPage page = mCurPage;
        mTopView.setTitle(page != null && page.title != null ? page.title : "");
        mTopView.setGoldTxt(goldTxt);
        mTopView.setProgress(goldProgress);
        mTopView.draw(canvas);
        if (isDrawGoldtishi && !TextUtils.isEmpty(goldTishi1)) {
            float x = mDisplayWidth - mMarginWidth - mTipPaint.measureText(goldTishi1);
            canvas.drawText(goldTishi1, x, mMarginTop + mTipPaint.getTextSize(), mTipPaint);
            if (!TextUtils.isEmpty(goldTishi2)) {
                canvas.drawText(goldTishi2, mDisplayWidth - mMarginWidth - mTipPaint.measureText(goldTishi2),
                        mMarginTop + mTipPaint.getTextSize() * 2.3f, mTipPaint);
            }
        }
        if (mStatus == STATUS_FINISH && page != null && page.lines != null) {
            mButtomView.setPro(ReadProgress.getReadProgress(this));
        }
        canvas.save();
        canvas.translate(0, mDisplayHeight - mMarginBottom);
        mButtomView.draw(canvas);
        canvas.restore();
    }

    public void drawContent(Canvas canvas) {
        mNoAdRect.setEmpty();
        String tip = null;
        if (mStatus == STATUS_LOADING) tip = "正在拼命加载中...";
        else if (mStatus == STATUS_ERROR) tip = "加载失败";
        else if (mStatus == STATUS_EMPTY) tip = "文章内容为空";
        else if (mCurPage == null || mCurPage.lines == null) tip = "正在排版请等待...";
        if (tip != null) {
            drawCenter(canvas, tip, mDisplayHeight / 2f);
            return;
        }
        if (mCurPage.type == 1) {
            drawCenter(canvas, "支持正版 · 感谢观看", mDisplayHeight - mMarginBottom - mTipPaint.getTextSize() * 2);
            return;
        }
        if (mCurPage.type == 3 && mCurPage.tag == 2) {
            drawCenter(canvas, "开通会员，畅享无广告阅读", mDisplayHeight / 2f - mTextSize * 2);
            String btn = notime > 0 ? "看视频，免" + notime + "分钟广告" : "看视频，免广告";
            float w = mTextPaint.measureText(btn) + mTextSize * 2, cy = mDisplayHeight / 2f;
            mNoAdRect.set((mDisplayWidth - w) / 2, cy - mTextSize, (mDisplayWidth + w) / 2, cy + mTextSize);
            Paint stroke = new Paint(mTextPaint);
            stroke.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(mNoAdRect, mTextSize, mTextSize, stroke);
            canvas.drawText(btn, (mDisplayWidth - mTextPaint.measureText(btn)) / 2, cy + mTextSize / 3f, mTextPaint);
            return;
        }
        if (mCurPage.type != 0) return;
        float top = mMarginTop - mTextPaint.getFontMetrics().top;
        for (int i = 0; i < mCurPage.lines.size(); i++) {
            String line = mCurPage.lines.get(i);
            if (i < mCurPage.titleLines) {
                if (i == 0) top += mTitlePara;
                canvas.drawText(line.replace("：", " "), mMarginWidth, top, mTitlePaint);
                top += i == mCurPage.titleLines - 1 ? mTitlePara + mTextSize : mTitleInterval + mTitleSize;
            } else {
                canvas.drawText(line, mMarginWidth, top, mTextPaint);
                top += line.endsWith("\n") ? mTextPara + mTextSize : mTextInterval + mTextSize;
            }
        }
    }

    public void drawCenter(Canvas canvas, String text, float y) {
        canvas.drawText(text, (mDisplayWidth - mTextPaint.measureText(text)) / 2, y, mTextPaint);
    }

    /**
     * 顶栏点击：左边返回（1），右边金币条（2），否则 0
     */
    public int getBackZone(float x, float y) {
        if (y > mMarginTop) return 0;
        if (x < mDisplayWidth / 3f) return 1;
        if (x > mDisplayWidth - mMarginWidth - ScreenUtils.dpToPx(90)) return 2;
        return 0;
    }

    public boolean isNoAdZone(float x, float y) {
        return mCurPage != null && mCurPage.type == 3 && mCurPage.tag == 2 && mNoAdRect.contains(x, y);
    }

    public interface OnPageChangeListener {
        void onChapterChange(int pos);

        void onPageChange(int pos);

        void onCategoryFinish(List<TxtChapter> chapters);

        void onPageCountChange(int count);

        void onDrawChange();

        void onAdcountchange(int chapter);

        void requestChapters(List<TxtChapter> requestChapters);

        void loadFail();
    }
}
