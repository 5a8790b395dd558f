/*
 * Holds the colours and drawable ids of one reading page theme, filled from the PageStyleBean list
 * that PageStyleUtils supplies. One shared instance is handed out by getInstance; changing its
 * index reloads every field from the bean at that position, and the getters only read the cached
 * values. When the bean list is empty, the fields keep their defaults and the name getters fall
 * back to a fixed string.
 */
package com.pelsavo.novel.pagereader.view;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.pelsavo.novel.bean.book.PageStyleBean;
import com.pelsavo.novel.pagereader.utils.PageStyleUtils;

import java.util.ArrayList;

public class PageStyle {
    @ColorInt
    public int bgColor;
    @ColorInt
    public int bgColor2;
    @ColorInt
    public int lineColor;
    @ColorInt
    public int fontColor;
    @ColorInt
    public int prossBarColor;
    @ColorInt
    public int defaultBarColor;
    @ColorInt
    public int otherColor;
    @DrawableRes
    public int goldImage;
    @DrawableRes
    public int topBg;
    @DrawableRes
    public int buttomBg;

    @ColorInt
    public int bookdeatialfontcolor;

    @DrawableRes
    public int bookdeatialbackIv;
    @DrawableRes
    public int readYuanshape;
    public String name;
    public int bgtag;

    public int index=-1;
    /**
     * Shared across callers, so an index change made through any getInstance call is seen by every
     * holder.
     */
    public static PageStyle pageStyle ;
    /**
     * The position goes to the constructor on the first call and to setIndex on every call.
     */
    public static  PageStyle getInstance(int position){
        if(pageStyle==null) pageStyle = new PageStyle(position);
        pageStyle.setIndex(position);
        return pageStyle;
    }
    public ArrayList<PageStyleBean> pageStyleBeans=new ArrayList<>();
    /**
     * The field list is empty at this point, so the beans are copied in once; a null list from
     * PageStyleUtils leaves it empty.
     */
    public PageStyle(int position){
        index=position;
        if(pageStyleBeans.size()==0){
            ArrayList<PageStyleBean> pageStyleBeans = PageStyleUtils.getInstance().getBeanList();
            if(pageStyleBeans!=null){
                this.pageStyleBeans.addAll(pageStyleBeans);
            }
        }
        // name is still null here, so setValue runs on every construction.
        if(TextUtils.isEmpty(name)) setValue();
    }


    public int getIndex2() {
        return index;
    }

    /**
     * Skips reloading when the index is unchanged, so repeated getInstance calls with the same
     * position do no work.
     */
    public void setIndex(int position) {
        if(this.index ==position) return;
        this.index = position;
        setValue();
    }



    /**
     * Whenever the list is non-empty, index must be a valid position in it, or get throws.
     */
    private void setValue(){
        if(pageStyleBeans.size()>0){
            fontColor = PageStyleUtils.getColor(pageStyleBeans.get(index).getFontcolor());
            bgColor = PageStyleUtils.getColor(pageStyleBeans.get(index).getBgcolor());
            // An empty second background colour is stored as a fixed constant instead of being
            // parsed.
            if(TextUtils.isEmpty(pageStyleBeans.get(index).getBgcolor2())){
                bgColor2=-19999999;
            }else{
                bgColor2 = PageStyleUtils.getColor(pageStyleBeans.get(index).getBgcolor2());

            }
            otherColor = PageStyleUtils.getColor(pageStyleBeans.get(index).getOthercolor());
            defaultBarColor = PageStyleUtils.getColor(pageStyleBeans.get(index).getGoldbarcolor1());
            prossBarColor = PageStyleUtils.getColor(pageStyleBeans.get(index).getGoldbarcolor2());
            bookdeatialfontcolor = PageStyleUtils.getColor(pageStyleBeans.get(index).getBookdeatialfontcolor());
            lineColor = PageStyleUtils.getColor(pageStyleBeans.get(index).getLinecolor());
            goldImage = PageStyleUtils.getResource(pageStyleBeans.get(index).getGoldicon());
            topBg = PageStyleUtils.getResource(pageStyleBeans.get(index).getTogbg());
            buttomBg = PageStyleUtils.getResource(pageStyleBeans.get(index).getButtombg());

            bookdeatialbackIv = PageStyleUtils.getResource(pageStyleBeans.get(index).getBookdeatialbackIv());
            // Resolved through getdrawable, unlike the other drawables, which use getResource.
            readYuanshape = PageStyleUtils.getdrawable(pageStyleBeans.get(index).getReadYuanshape());
            bgtag = pageStyleBeans.get(index).getBgtag();
            name = pageStyleBeans.get(index).getName();
        }

    }

    public int getButtomBg() {
        return buttomBg;
    }
    /**
     * Returns the raw resource name from the bean, or the literal "topBg" when no beans are
     * loaded.
     */
    public String getButtomBgName() {
        if(pageStyleBeans.size()>0){
            return pageStyleBeans.get(index).getButtombg();
        }
        return "topBg";
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgColor2() {
        return bgColor2;
    }

    public int getBookdeatialbackIv() {
        return bookdeatialbackIv;
    }

    public int getBgtag() {
        return bgtag;
    }

    public int getBookdeatialfontcolor() {
        return bookdeatialfontcolor;
    }

    public int getDefaultBarColor() {
        return defaultBarColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getGoldImage() {
        return goldImage;
    }

    public int getLineColor() {
        return lineColor;
    }

    public String getName() {
        return name;
    }

    public int getOtherColor() {
        return otherColor;
    }

    public int getProssBarColor() {
        return prossBarColor;
    }

    public int getReadYuanshape() {
        return readYuanshape;
    }

    public int getTopBg() {
        return topBg;
    }
    /**
     * Uses the same fallback as getButtomBgName when no beans are loaded.
     */
    public String getTopBgName() {
        if(pageStyleBeans.size()>0){
            return pageStyleBeans.get(index).getTogbg();
        }
        return "topBg";
    }

}
