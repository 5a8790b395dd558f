/*
 * Orders file rows with type 2 entries first, then by time descending: comparing f2 with f1 puts
 * the larger, newer time first.
 */
package com.pelsavo.novel.customview.lfilepickerlibrary.utils;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;

import java.util.Comparator;

/**
 * 按修改时间排序，新的在前，目录在前
 */
public class FileTimeComparator implements Comparator<LocalFileItemBean> {

    @Override
    public int compare(LocalFileItemBean f1, LocalFileItemBean f2) {
        if (f1.type != f2.type) {
            return f1.type == 2 ? -1 : 1;
        }
        return Long.compare(f2.time, f1.time);
    }
}
