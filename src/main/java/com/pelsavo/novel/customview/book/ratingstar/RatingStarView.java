/*
 * Draws five five-pointed stars in a row and fills them from left to right to show the rating. For
 * each star it builds a ten-point path, paints it in the empty color, clips to the filled fraction
 * and repaints in the star color, then draws the outline. The measured size comes only from
 * starSize and starGap and ignores the parent's measure specs.
 */
package com.pelsavo.novel.customview.book.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.pelsavo.novel.pagereader.utils.ScreenUtils;

/**
 * 五角星评分条：rating 为 0~5，可显示半颗等小数部分
 */
public class RatingStarView extends View {
    public float rating;
    public int starColor = 0xFFFE7033;
    public int strokeColor = 0xFFFE7033;
    public int emptyColor = 0xFFDDDDDD;
    /**
     * Sizes are converted to pixels once, when the view is created.
     */
    public int starSize = ScreenUtils.dpToPx(12);
    public int starGap = ScreenUtils.dpToPx(3);
    /**
     * One paint and one path are reused for every star in every frame, so onDraw sets the style
     * and color before each use.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path star = new Path();

    public RatingStarView(Context context) {
        super(context);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        // Clamped to the range 0 to 5, so 6 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(5, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setStarColor(int starColor, int strokeColor, int emptyColor) {
        this.starColor = starColor;
        this.strokeColor = strokeColor;
        this.emptyColor = emptyColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is five stars plus four gaps: at density 3 that is 5*36 + 4*9 = 216 px. Padding is
        // not counted.
        setMeasuredDimension(starSize * 5 + starGap * 4, starSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = starSize / 2f;
        for (int i = 0; i < 5; i++) {
            // Centre x of star i; each star takes its own width plus one gap.
            float cx = i * (starSize + starGap) + r;
            star.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points 36 degrees apart, starting straight up at -90 degrees. Even points
                // are tips at radius r and odd points are inner corners at 0.4 r.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float len = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (len * Math.cos(a)), y = r + (float) (len * Math.sin(a));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(emptyColor);
            canvas.drawPath(star, paint);
            // Filled fraction of this star. A rating of 3.5 gives 1 for stars 0 to 2, 0.5 for star
            // 3 and 0 for star 4.
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                // Clips to the left part of the star's box so the fill covers only that fraction.
                // save and restore keep the clip from reaching later stars.
                canvas.clipRect(cx - r, 0, cx - r + starSize * part, starSize);
                paint.setColor(starColor);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
            // The outline is drawn last so it sits on top of both fills.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            canvas.drawPath(star, paint);
        }
    }
}
