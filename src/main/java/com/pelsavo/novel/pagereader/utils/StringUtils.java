package com.pelsavo.novel.pagereader.utils;

import android.content.Context;

import com.privalix.baseapplib.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static String dateConvert(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String getString(int resId) {
        return BaseApplication.getInstance().getResources().getString(resId);
    }

    /**
     * 简繁转换：应用没有繁体设置，原样返回
     */
    public static String convertCC(String input, Context context) {
        return input;
    }

    /**
     * 半角转全角：空格变全角空格，其余可见 ASCII 字符加 65248
     */
    public static String halfToFull(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
}
