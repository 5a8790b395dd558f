/*
 * Receives preloaded pages for a page loader: it keeps the subscription's Disposable on the loader
 * and, on success, stores the pages as the loader's next page list; an error leaves that list
 * unchanged.
 */
package app.pagereader.listener;

import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.TxtPage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PreloadPageObserver implements SingleObserver<List<TxtPage>> {

    public final PageLoader pageLoader;

    public PreloadPageObserver(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    @Override
    public void onSubscribe(Disposable d) {
        pageLoader.mPreLoadDisp = d;
    }

    @Override
    public void onSuccess(List<TxtPage> pages) {
           pageLoader.mNextPageList = pages;

    }

    @Override
    public void onError(Throwable e) {

    }

}
