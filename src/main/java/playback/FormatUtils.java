/*
 * Turns a chapter's word-count string into an estimated play time and file size.
 */
package playback;

import app.nav.NumberFormatUtils;

/**
 * 按字数估算一章音频：每分钟约 250 字，64kbps（每秒 8KB）
 */
public class FormatUtils {

    public static int getDurationMillis(String words, String timbreId) {
        try {
            // For example, "500" gives 500 * 60000 / 250 = 120000 ms. A string that is not a
            // number gives 0.
            return (int) (Long.parseLong(words) * 60000L / 250);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //单位 M，保留一位小数
    public static String formatSize(String words, String timbreId) {
        // 120000 ms is 120 s; 120 * 8 / 1024 = 0.9375 before it is rounded to one decimal.
        return NumberFormatUtils.formatOneDecimal(getDurationMillis(words, timbreId) / 1000.0 * 8 / 1024);
    }
}
