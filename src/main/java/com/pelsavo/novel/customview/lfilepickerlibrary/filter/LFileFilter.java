/*
 * FileFilter for directory listings: every directory passes, and a file passes when its lowercased
 * name ends with any lowercased entry of mTypes, so "Book.TXT" matches "txt"; an empty mTypes lets
 * only directories through.
 */
package com.pelsavo.novel.customview.lfilepickerlibrary.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * 只留目录和给定后缀（不分大小写）的文件
 */
public class LFileFilter implements FileFilter {

    public String[] mTypes;

    public LFileFilter(String[] types) {
        this.mTypes = types;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase();
        for (String type : mTypes) {
            if (name.endsWith(type.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
