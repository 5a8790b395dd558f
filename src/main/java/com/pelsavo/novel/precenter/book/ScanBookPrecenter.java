/*
 * Fetches two pieces of server data used when importing books: a prompt text and a
 * chapter-matching pattern. Each GET hands this presenter to both a response-type object and a
 * callback, which handle the reply.
 */
package com.pelsavo.novel.precenter.book;

import app.book.callback.ScanPatternType;
import app.book.callback.ScanPatternCallback;
import app.book.callback.ScanImportTipType;
import app.book.callback.ScanImportTipCallback;
import app.novel.reader.view.ReadTaskBaseView;
import app.novel.reader.view.ImportView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class ScanBookPrecenter extends BasePresenter<ImportView> implements ReadTaskBaseView<ImportView> {
    /**
     * @Description: 获取网络提示语
     */
    public void getTip() {
        HashMap<String, String> params = new HashMap<>();
        // Sent with an empty parameter map.
        HttpCall.create().get(params, HttpContents.SCANBOOK_TIP_URL, new ScanImportTipType(this), new ScanImportTipCallback(this));
    }

    public void getMatch() {
        HashMap<String, String> params = new HashMap<>();
        // book_id is the fixed string "id", not a value supplied by the caller.
        params.put("book_id", "id");
        HttpCall.create().get(params, HttpContents.getChapterMatchStr_URL, new ScanPatternType(this), new ScanPatternCallback(this));
    }

}
