/*
 * Tells whether a character sequence is null or has zero length.
 */
package com.pelsavo.novel.customview.lfilepickerlibrary.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
