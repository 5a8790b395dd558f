/*
 * Converts dp to pixels using the display density and reports screen sizes; the alias methods only
 * forward to dpToPx.
 */
package ad.download;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算
 */
public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating so the result rounds: 10 dp at density 2.75 is 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int convert(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenMinSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 按屏幕宽度(以 360dp 为基准)缩放的字号(sp)
     */
    public static float scaleTextSize(Context context, float size) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts the shorter side to dp and scales against 360: a 1080 px side at density 3 is
        // 360 dp, so the result is size * 2.
        return size * getScreenMinSize(context) / dm.density / 360f * 2f;
    }
}
