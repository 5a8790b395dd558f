/*
 * Carries the settings of one ad request and builds them through the nested Builder, whose setters
 * write straight into a single conf instance and return the builder for chaining. Colors start as
 * black title, gray description and white background, and the app data map starts empty, so unset
 * values fall back to these defaults rather than null. Width and height start at 0 and position at
 * null until set. build hands back that same instance, so a setter called after build still
 * changes the object already returned.
 */
package com.pelsavo.ad;

import android.graphics.Color;

import java.util.HashMap;

/**
 * 一次广告请求的配置：广告位、尺寸(dp)、展示时长、颜色和应用公共参数
 */
public class QqjAdConf {
    public String position;
    public int width;
    public int height;
    public int showTime;
    public int titleColor = Color.BLACK;
    public int descColor = Color.GRAY;
    public int bgColor = Color.WHITE;
    public HashMap<String, String> appDataMap = new HashMap<>();

    public String getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getShowTime() {
        return showTime;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getDescColor() {
        return descColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public HashMap<String, String> getAppDataMap() {
        return appDataMap;
    }

    public static class Builder {
        /**
         * Created once per Builder; every setter and build work on this one object.
         */
        public final QqjAdConf conf = new QqjAdConf();

        public Builder setPosition(String position) {
            conf.position = position;
            return this;
        }

        public Builder setAdSize(int width, int height) {
            conf.width = width;
            conf.height = height;
            return this;
        }

        public Builder setShowTime(int seconds) {
            conf.showTime = seconds;
            return this;
        }

        public Builder setColor(int titleColor, int descColor, int bgColor) {
            conf.titleColor = titleColor;
            conf.descColor = descColor;
            conf.bgColor = bgColor;
            return this;
        }

        public Builder setAppDataMap(HashMap<String, String> appDataMap) {
            // A null map is ignored, so the builder never replaces appDataMap with null.
            if (appDataMap != null) {
                conf.appDataMap = appDataMap;
            }
            return this;
        }

        public QqjAdConf build() {
            return conf;
        }
    }
}
