package com.pelsavo.novel.pagereader.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import app.utils.async.PageStyleListType;

import com.google.gson.Gson;
import com.pelsavo.novel.bean.book.PageStyleBean;
import com.privalix.baseapplib.BaseApplication;

import java.util.ArrayList;

/**
 * 阅读页样式表（颜色与图片资源名），"靓黑"为夜间样式
 */
public class PageStyleUtils {

    public static final String STYLES = "["
            + "{\"name\":\"羊皮纸\",\"bgcolor\":\"#F6EEDC\",\"fontcolor\":\"#3B3024\",\"othercolor\":\"#8A7E6A\",\"linecolor\":\"#E3D7BF\",\"goldbarcolor1\":\"#FE7033\",\"goldbarcolor2\":\"#E9DDC5\",\"bookdeatialfontcolor\":\"#3B3024\",\"goldicon\":\"icon_bookcase_100gold_get\",\"bookdeatialbackIv\":\"ic_icon_return\",\"readYuanshape\":\"c80_000_yuan_bg\",\"bgtag\":1},"
            + "{\"name\":\"护眼绿\",\"bgcolor\":\"#CDE8CF\",\"fontcolor\":\"#2D3B2E\",\"othercolor\":\"#6E8A70\",\"linecolor\":\"#B5D6B8\",\"goldbarcolor1\":\"#FE7033\",\"goldbarcolor2\":\"#B5D6B8\",\"bookdeatialfontcolor\":\"#2D3B2E\",\"goldicon\":\"icon_bookcase_100gold_get\",\"bookdeatialbackIv\":\"ic_icon_return\",\"readYuanshape\":\"c80_000_yuan_bg\",\"bgtag\":1},"
            + "{\"name\":\"纯白\",\"bgcolor\":\"#FFFFFF\",\"fontcolor\":\"#333333\",\"othercolor\":\"#999999\",\"linecolor\":\"#EEEEEE\",\"goldbarcolor1\":\"#FE7033\",\"goldbarcolor2\":\"#EEEEEE\",\"bookdeatialfontcolor\":\"#333333\",\"goldicon\":\"icon_bookcase_100gold_get\",\"bookdeatialbackIv\":\"ic_icon_return\",\"readYuanshape\":\"c80_000_yuan_bg\",\"bgtag\":1},"
            + "{\"name\":\"晚霞\",\"bgcolor\":\"#FCEFF0\",\"bgcolor2\":\"#F4D6DA\",\"fontcolor\":\"#4A3034\",\"othercolor\":\"#9A7A7E\",\"linecolor\":\"#EED3D6\",\"goldbarcolor1\":\"#FE7033\",\"goldbarcolor2\":\"#EED3D6\",\"bookdeatialfontcolor\":\"#4A3034\",\"goldicon\":\"icon_bookcase_100gold_get\",\"bookdeatialbackIv\":\"ic_icon_return\",\"readYuanshape\":\"c80_000_yuan_bg\",\"bgtag\":1},"
            + "{\"name\":\"靓黑\",\"bgcolor\":\"#1C1C1E\",\"fontcolor\":\"#7C7C80\",\"othercolor\":\"#5C5C60\",\"linecolor\":\"#2C2C2E\",\"goldbarcolor1\":\"#8A4A2E\",\"goldbarcolor2\":\"#2C2C2E\",\"bookdeatialfontcolor\":\"#9C9CA0\",\"goldicon\":\"icon_bookcase_100gold_get\",\"bookdeatialbackIv\":\"ic_icon_return\",\"readYuanshape\":\"c80_000_yuan_bg\",\"bgtag\":1}"
            + "]";

    public static PageStyleUtils instance;
    public ArrayList<PageStyleBean> beanList;

    public static PageStyleUtils getInstance() {
        if (instance == null) {
            instance = new PageStyleUtils();
        }
        return instance;
    }

    public ArrayList<PageStyleBean> getBeanList() {
        if (beanList == null) {
            beanList = new Gson().fromJson(STYLES, new PageStyleListType(this).getType());
        }
        return beanList;
    }

    public int getNihgthIOndex() {
        for (int i = 0; i < getBeanList().size(); i++) {
            if ("靓黑".equals(getBeanList().get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    public static int getColor(String color) {
        return TextUtils.isEmpty(color) ? 0 : Color.parseColor(color);
    }

    /**
     * 图片资源名先找 mipmap 再找 drawable，没有时为 0
     */
    public static int getResource(String name) {
        if (TextUtils.isEmpty(name)) return 0;
        Context context = BaseApplication.getInstance();
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id != 0 ? id : getdrawable(name);
    }

    public static int getdrawable(String name) {
        if (TextUtils.isEmpty(name)) return 0;
        Context context = BaseApplication.getInstance();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
