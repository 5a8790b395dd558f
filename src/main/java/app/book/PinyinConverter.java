/*
 * Lazily builds one ICU transliterator and uses it to turn Chinese text into plain ASCII pinyin.
 */
package app.book;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 本地书按拼音分组用：书名转成拼音
 */
public class PinyinConverter {

    public static PinyinConverter instance;

    public Transliterator transliterator;

    public static PinyinConverter getInstance() {
        if (instance == null) {
            instance = new PinyinConverter();
        }
        return instance;
    }

    public String toPinyin(String name) {
        // android.icu.text.Transliterator exists only from API 29, so older devices get the name
        // back unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return name;
        }
        if (transliterator == null) {
            // Han-Latin gives toned pinyin and Latin-ASCII strips the marks, so 书 becomes shū and
            // then shu.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(name);
    }
}
