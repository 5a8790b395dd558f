/*
 * Blurs by averaging each channel over a sliding window, first along rows and then along columns,
 * on a quarter-size copy.
 */
package app.util.image;

import android.graphics.Bitmap;

/**
 * 模糊：先缩小到 1/4，再横竖各做两遍均值模糊，缩小后的图即结果
 */
public class StackBlur {

    public static Bitmap blurDownscaled(Bitmap source, int radius) {
        // Each side is divided by 4 and kept at least 1, so 10x6 becomes 2x1.
        int w = Math.max(1, source.getWidth() / 4), h = Math.max(1, source.getHeight() / 4);
        // The copy makes a mutable ARGB_8888 bitmap so setPixels can write back into it.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            // Horizontal pass: lines of w pixels with step 1, starting w apart. The vertical call
            // swaps these.
            blur(pix, w, h, 1, w, radius);
            blur(pix, h, w, w, 1, radius);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // 沿一个方向做均值模糊：len 个像素一行，共 lines 行，step 为行内步长，lineStep 为行间步长
    private static void blur(int[] pix, int len, int lines, int step, int lineStep, int r) {
        // Each line is averaged into out first, so already blurred pixels do not feed later
        // windows in the same line.
        int[] out = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window clamps at edges, so with r 2 the first pixel averages 3 values. r
                // must not be negative, or n stays 0.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = pix[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Integer division truncates each channel, and >>> keeps alpha unsigned.
                out[i] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
            for (int i = 0; i < len; i++) {
                pix[base + i * step] = out[i];
            }
        }
    }
}
