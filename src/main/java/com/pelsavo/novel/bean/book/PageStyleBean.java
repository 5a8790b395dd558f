/*
 * Bundles colors and image names for one reading-page theme; fields are public and exposed only
 * through getters, so a style has no setters.
 */
package com.pelsavo.novel.bean.book;

/**
 * 一种阅读页样式：颜色为 #RRGGBB，图片为资源名。bgcolor2 为空时是纯色背景；
 * bgtag 2 用 togbg/buttombg 作上下装饰图，4 用它们加 "1"/"2" 后缀的图
 */
public class PageStyleBean {
    public String name;
    public String bgcolor;
    public String bgcolor2;
    public String fontcolor;
    public String othercolor;
    public String linecolor;
    /**
     * goldbarcolor1 and goldbarcolor2 are separate Strings, so each needs its own parse; a null or
     * malformed value is not checked here.
     */
    public String goldbarcolor1;
    public String goldbarcolor2;
    public String bookdeatialfontcolor;
    public String goldicon;
    public String togbg;
    public String buttombg;
    public String bookdeatialbackIv;
    public String readYuanshape;
    /**
     * bgtag defaults to 0 when unset, a value outside the two cases described above, so readers
     * meet it for any style whose bgtag was never given.
     */
    public int bgtag;

    public String getName() {
        return name;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getBgcolor2() {
        return bgcolor2;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public String getOthercolor() {
        return othercolor;
    }

    public String getLinecolor() {
        return linecolor;
    }

    public String getGoldbarcolor1() {
        return goldbarcolor1;
    }

    public String getGoldbarcolor2() {
        return goldbarcolor2;
    }

    public String getBookdeatialfontcolor() {
        return bookdeatialfontcolor;
    }

    public String getGoldicon() {
        return goldicon;
    }

    public String getTogbg() {
        return togbg;
    }

    public String getButtombg() {
        return buttombg;
    }

    public String getBookdeatialbackIv() {
        return bookdeatialbackIv;
    }

    public String getReadYuanshape() {
        return readYuanshape;
    }

    public int getBgtag() {
        return bgtag;
    }
}
