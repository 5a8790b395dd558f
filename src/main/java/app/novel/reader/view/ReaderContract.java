/*
 * Declares the reader's presenter requests. It is handed the ReadTaskView from this package, then
 * loads ads, categories and chapters, checks and grants envelopes and new-user rewards, fetches or
 * posts read tasks, and checks book detail.
 */
package app.novel.reader.view;

import app.mvp2.MvpDelegate;

import com.pelsavo.novel.pagereader.view.TxtChapter;

import java.util.List;

public interface ReaderContract<T> extends MvpDelegate<T> {
    void setView(ReadTaskView v);

    void loadAdvertisement(String ownership, String ad_type);

    void setIsCance(boolean isCance);
    void loadCategory(String sex);
    void loadChapter(String bookId, List<TxtChapter> bookChapterList);

    void refshAd(String ashowtype, String position);

    void checkEnvelopes(String bookid, String sourceid);

    /**
     * Money and all ids arrive as plain strings, not numeric types.
     */
    void giveEnvelopes(String bookid, String sourceid, String money, String idcus, String source);

    void checkNewPeople(String type, String takeway);

    void giveNewPeople(String takeway, String source);

    void getReadTask();

    void postReadTask(String type);

    void postJingpinReadTask(String type);

    void getCheckBookDeatial(String bookid, int item);

}
