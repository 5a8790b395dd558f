/*
 * Two requests keyed by book id; getAudio also takes a chapter id and a voice id.
 */
package app.novel.reader.view;

/**
 * 听书页 presenter 的请求
 */
public interface ListenBaseView<V> {
    void getYinse(String book_id);

    void getAudio(String book_id, String chapter_id, String voice_id);
}
