/*
 * Moves the flying ImageView along the measured path on each animation frame.
 */
package app.velsabex;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;
import android.widget.ImageView;

/**
 * 飞行路径动画更新监听
 */
public final class PathFlyListener implements ValueAnimator.AnimatorUpdateListener {

    public final PathMeasure pathMeasure;
    public final ImageView flyView;

    public PathFlyListener(PathMeasure pathMeasure, ImageView flyView) {
        this.pathMeasure = pathMeasure;
        this.flyView = flyView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getPosTan turns the distance along the path into x and y in container coordinates. These
        // are applied as translations, so the view's top-left corner, not its centre, follows the
        // curve. The tangent is not needed, so null is passed for it.
        float value = (Float) animation.getAnimatedValue();
        float[] mCurrentPosition = new float[2];
        // 获取当前点坐标封装到mCurrentPosition
        pathMeasure.getPosTan(value, mCurrentPosition, null);
        // 沿着贝塞尔曲线移动图片
        flyView.setTranslationX(mCurrentPosition[0]);
        flyView.setTranslationY(mCurrentPosition[1]);
    }
}
