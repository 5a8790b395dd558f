/*
 * Orders local file items by their pinyin key. "#" sorts before every other key and "@" after
 * every other key; equal keys tie, and the rest follow String.compareTo order.
 */
package app.book;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<LocalFileItemBean> {

    @Override
    public int compare(LocalFileItemBean o1, LocalFileItemBean o2) {
        LocalFileItemBean obj1 = o1;
        LocalFileItemBean obj2 = o2;
        // Both items must have a non-null pinyin.
        if (obj1.pinyin.equals(obj2.pinyin)) {
            return 0;
        } else if (obj1.pinyin.equals("@") || obj2.pinyin.equals("#")) {
            return 1;
        } else if (obj2.pinyin.equals("@") || obj1.pinyin.equals("#")) {
            return -1;
        } else {
            return obj1.pinyin.compareTo(obj2.pinyin);
        }
    }
}
