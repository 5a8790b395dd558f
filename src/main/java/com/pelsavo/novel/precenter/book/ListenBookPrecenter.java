/*
 * Issues the two requests behind audio listening: one fetches a book's timbre list, and the other
 * fetches a chapter's audio in a chosen voice. Each GET sends its ids as query parameters and
 * hands this presenter to both the response-type object and the callback that handle the reply.
 */
package com.pelsavo.novel.precenter.book;

import app.book.callback.ListenAudioTypeToken;
import app.book.callback.ListenAudioCallback;
import app.book.callback.TimbreListTypeToken;
import app.book.callback.TimbreListCallback;
import app.novel.reader.view.ListenBaseView;
import app.novel.reader.view.ListenView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class ListenBookPrecenter extends BasePresenter<ListenView> implements ListenBaseView<ListenView> {

    public void getYinse(String book_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        HttpCall.create().get(params, HttpContents.LISTEN_YINSELIST_URL, new TimbreListTypeToken(this), new TimbreListCallback(this));
    }

    public void getAudio(String book_id, String chapter_id, String voice_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("chapter_id", chapter_id);
        // The three ids are sent unchanged as separate query parameters.
        params.put("voice_id", voice_id);
        HttpCall.create().get(params, HttpContents.GETAUDIO_URL, new ListenAudioTypeToken(this), new ListenAudioCallback(this));
    }
}
