/*
 * Wraps building one chapter's page list as an RxJava Single source, so the work runs when and
 * where the Single is subscribed.
 */
package app.pagereader.listener;

import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.TxtPage;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public class LoadPageListOnSubscribe implements SingleOnSubscribe<List<TxtPage>> {

    public final PageLoader pageLoader;
    public final int chapterIndex;

    public LoadPageListOnSubscribe(PageLoader pageLoader, int chapterIndex) {
        this.pageLoader = pageLoader;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void subscribe(SingleEmitter<List<TxtPage>> e) throws Exception {
        // An exception from loadPageList leaves subscribe, and RxJava delivers it as onError.
        e.onSuccess(pageLoader.loadPageList(chapterIndex));
    }

}
