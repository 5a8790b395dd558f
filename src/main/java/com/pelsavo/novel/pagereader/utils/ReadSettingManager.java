package com.pelsavo.novel.pagereader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.privalix.baseapplib.BaseApplication;

/**
 * 阅读设置：字号、行距、页面样式、亮度、全屏、音量键翻页，存在 SharedPreferences
 */
public class ReadSettingManager {

    public static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    public static final String SHARED_READ_TEXT_HEIGHT = "shared_read_text_height";
    public static final String SHARED_READ_PAGE_STYLE = "shared_read_page_style";
    public static final String SHARED_READ_OLD_PAGE_STYLE = "shared_read_old_page_style";
    public static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    public static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    public static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    public static final String SHARED_READ_PAGE_MODE = "shared_read_page_mode";

    private static volatile ReadSettingManager sInstance;
    private final SharedPreferences sp;

    private ReadSettingManager() {
        sp = BaseApplication.getInstance().getSharedPreferences("read_setting", Context.MODE_PRIVATE);
    }

    public static ReadSettingManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    public int getTextSize() {
        return sp.getInt(SHARED_READ_TEXT_SIZE, ScreenUtils.spToPx(20));
    }

    public void setTextSize(int textSize) {
        sp.edit().putInt(SHARED_READ_TEXT_SIZE, textSize).apply();
    }

    // 行距
    public int getTextHeight() {
        return sp.getInt(SHARED_READ_TEXT_HEIGHT, ScreenUtils.spToPx(16));
    }

    public void setTextHeight(int textHeight) {
        sp.edit().putInt(SHARED_READ_TEXT_HEIGHT, textHeight).apply();
    }

    public int getPageStyleIndex() {
        return sp.getInt(SHARED_READ_PAGE_STYLE, 0);
    }

    public void setPageStyle(int index) {
        sp.edit().putInt(SHARED_READ_PAGE_STYLE, index).apply();
    }

    // 切到夜间前的样式，退出夜间时恢复
    public int getOldPageIndex() {
        return sp.getInt(SHARED_READ_OLD_PAGE_STYLE, 0);
    }

    public void setOldPageIndex(int index) {
        sp.edit().putInt(SHARED_READ_OLD_PAGE_STYLE, index).apply();
    }

    public int getBrightness() {
        return sp.getInt(SHARED_READ_BRIGHTNESS, 40);
    }

    public void setBrightness(int progress) {
        sp.edit().putInt(SHARED_READ_BRIGHTNESS, progress).apply();
    }

    public boolean isFullScreen() {
        return sp.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    public void setFullScreen(boolean isFullScreen) {
        sp.edit().putBoolean(SHARED_READ_FULL_SCREEN, isFullScreen).apply();
    }

    public boolean isVolumeTurnPage() {
        return sp.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean isTurn) {
        sp.edit().putBoolean(SHARED_READ_VOLUME_TURN_PAGE, isTurn).apply();
    }

    // 翻页动画：0 覆盖 1 平移 2 无 3 上下滚动
    public int getPageMode() {
        return sp.getInt(SHARED_READ_PAGE_MODE, 0);
    }

    public void setPageMode(int mode) {
        sp.edit().putInt(SHARED_READ_PAGE_MODE, mode).apply();
    }
}
