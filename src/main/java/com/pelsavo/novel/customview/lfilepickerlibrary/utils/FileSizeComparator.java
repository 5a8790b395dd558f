/*
 * Orders file rows with type 2 entries first, then by size descending: comparing f2 with f1 puts
 * size 5000 before size 200.
 */
package com.pelsavo.novel.customview.lfilepickerlibrary.utils;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;

import java.util.Comparator;

/**
 * 按大小排序，大的在前，目录在前
 */
public class FileSizeComparator implements Comparator<LocalFileItemBean> {

    @Override
    public int compare(LocalFileItemBean f1, LocalFileItemBean f2) {
        if (f1.type != f2.type) {
            return f1.type == 2 ? -1 : 1;
        }
        return Long.compare(f2.size, f1.size);
    }
}
