/*
 * Two small helpers for the reader: the spare width left after fitting whole text-size units into
 * a width, and a name for a numeric source code.
 */
package app.book;

import android.text.TextPaint;

public class TextPaintUtils {

    /**
     * 用屏幕宽度减去字号的整数倍得到多余空间
     */
    public static int getRemainderPadding(int width, TextPaint mTextPaint){
        try{
            // Example: width 1080 and text size 50 fit 21 units (1050), leaving 30, and 30 / 4
            // gives 7. A text size of 0 turns the unit count into Integer.MAX_VALUE times 0, so
            // the result is width / 4. A null paint throws inside the try, and 0 is returned.
            return (int) ((width - (int)(width/mTextPaint.getTextSize())*mTextPaint.getTextSize())/4);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Codes 0 to 22 map to fixed names; any other value, negative ones included, gives "other".
     */
    public static String getSourceName(int source) {
        String n = "other";
        switch (source) {
            case 0:
                n = "bookshelf";
                break;
            case 1:
                n = "auto_jump";
                break;
            case 2:
                n = "file_import";
                break;
            case 3:
                n = "history";
                break;
            case 4:
                n = "guess";
                break;
            case 5:
                n = "home_book_list";
                break;
            case 6:
                n = "home_tab";
                break;
            case 7:
                n = "category_tag";
                break;
            case 8:
                n = "author_list";
                break;
            case 9:
                n = "home_hot_selection";
                break;
            case 10:
                n = "popup";
                break;
            case 11:
                n = "home_banner";
                break;
            case 12:
                n = "read_last_page";
                break;
            case 13:
                n = "listen_book_tj";
                break;
            case 14:
                n = "open_book_from_push";
                break;
            case 15:
                n = "ad_open";
                break;
            case 16:
                n = "link_open";
                break;
            case 17:
                n = "h5_open";
                break;
            case 18:
                n = "boutique";
                break;
            case 19:
                n = "chapter_last_tj";
                break;
            case 20:
                n = "book_details_tj";
                break;
            case 21:
                n = "home_tj";
                break;
            case 22:
                n = "home_ranking_list";
                break;
        }
        return n;
    }
}
