/*
 * Holds one page of book results plus filter options; getList returns the stored list itself, so
 * edits by callers change this object.
 */
package com.pelsavo.novel.bean.base;

import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.home.ClassTypeTagBean;
import java.util.ArrayList;

/**
 * 分页列表数据：list 为书籍列表，opt 为筛选条件
 */
public class ComOutData<T> {

    public ArrayList<BookItemBean> list;
    public ClassTypeTagBean opt;

    public ArrayList<BookItemBean> getList() {
        return list;
    }

    public ClassTypeTagBean getOpt() {
        return opt;
    }
}
