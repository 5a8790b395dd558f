package app.book;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 本地书按拼音分组用：书名转成拼音
 */
public class BookManager2 {

    public static BookManager2 instance;

    public Transliterator transliterator;

    public static BookManager2 getInstance() {
        if (instance == null) {
            instance = new BookManager2();
        }
        return instance;
    }

    public String toPinyin(String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return name;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(name);
    }
}
