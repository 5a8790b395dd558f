/*
 * Abstract scroll-reading fragment layered on PageBaseFragment. Subclasses supply refreshContent
 * and loadChapter. This class maps style refreshes, page requests and chapter jumps onto them, and
 * feeds the header title, gold text and footer progress to the inherited setters.
 */
package app.reader.scroll;

import android.view.View;

import app.mvp2.CompletionListener;
import app.mvp2.MvpDelegate;

import com.pelsavo.novel.pagereader.view.TxtPage;

import java.util.List;

/**
 * 上下滚动阅读的基类：按章取页、页眉的章名与金币进度、页脚的阅读进度
 */
public abstract class BaseScrollFragment<V extends CompletionListener, P extends MvpDelegate<V>> extends PageBaseFragment<V, P> {

    /**
     * Copied into goldText before each gold update, so a change here affects only later updates.
     */
    public String goldReward = "";

    public abstract void refreshContent();

    public abstract void loadChapter(int chapter, int pos);

    public List<TxtPage> getChapterPages(int chapter, boolean insertAd) {
        return loadPages(chapter, insertAd);
    }

    @Override
    public void refreshStyle() {
        refreshContent();
    }

    public void onViewInitialized() {
        goldText = goldReward;
        setGoldText();
        // The bounds check skips the title when the saved read chapter is past the end of
        // chapterList; for example, read chapter 5 with 5 chapters is skipped.
        if (mCollBook != null && mCollBook.getRead_chapter() < chapterList.size()) {
            setTopTitle(chapterList.get(mCollBook.getRead_chapter()).getTitle());
        }
    }

    public void setGoldProgress(int progress) {
        goldText = goldReward;
        updateGoldAndProgress(progress);
    }

    public void setChapterTitle(String title) {
        setTopTitle(title);
    }

    public void updateReadProgress(String progress) {
        setBottomProgress(progress);
    }

    /**
     * 跳到某章某页：从那一章重新加载
     */
    public void scrollToChapter(int chapter, int page) {
        // The page index is passed to loadChapter as its pos argument.
        loadChapter(chapter, page);
    }

    /**
     * Only hides the activity's loading view; the message is not displayed.
     */
    public void showError(String message) {
        if (readActivity != null) {
            readActivity.getLoadingView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onError2(String msg) {
        // Errors arriving through onError2 end here in showError, which only hides the loading
        // view.
        showError(msg);
    }
}
