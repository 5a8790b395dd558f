/*
 * Plays a short animation in which a copy of one image flies along a curve to another view inside
 * a container. startFlyAnimation adds a small ImageView to the container, builds a quadratic
 * Bezier path between the two views in container coordinates, and runs a ValueAnimator over the
 * path's length. PathFlyListener moves the copy along the path each frame. FlyEndListener removes
 * the copy and calls the callback when the animation ends.
 */
package app.velsabex;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FlyAnimator {

    /**
     * 开始播放飞行动画
     *
     * @param activity 上下文
     * @param startImg 起始图片ImageView
     * @param endImg   结束位置图片ImageView
     * @param container 动画容器
     */
    public static void startFlyAnimation(Activity activity, ImageView startImg, View endImg, ViewGroup container,FlyEndCallback listener) {
        // If the activity or any view is null, it returns without animating and without calling
        // the listener. The listener itself may be null.
        if (activity == null || startImg == null || endImg == null || container == null) {
            return;
        }
        int animationDuration = 700;  // 动画时长
        int radius = 70;               // 添加到容器中的小球宽高
        int imgCornerRadius = 1;       // 小球图片内边距
        // 小圆点参照物
        ImageView flyView = new ImageView(activity);
        flyView.setPadding(imgCornerRadius, imgCornerRadius, imgCornerRadius, imgCornerRadius);
        flyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        flyView.setImageDrawable(startImg.getDrawable());
        // The copy is 70 by 70 pixels and starts at the container's top-left, so the translations
        // applied later are offsets from the container's origin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(radius, radius);
        container.addView(flyView, params);


        // 开始偏移点
        int[] containerXy = new int[2];
        // Subtracting the container's window position from each view's gives positions relative to
        // the container, which the translations can use directly.
        container.getLocationInWindow(containerXy);
        int[] startXy = new int[2];
        startImg.getLocationInWindow(startXy);
        int[] endXy = new int[2];
        endImg.getLocationInWindow(endXy);


        // 起始点：起始图片位置-容器位置+图片宽高的一半
        float startX = startXy[0] - containerXy[0] + startImg.getWidth() / 2;
        float startY = startXy[1] - containerXy[1] + startImg.getHeight() / 2;

        // 初始点
        float x1 = startX;
        float y1 = startY;
        // 终止点
        float x3 = endXy[0] - containerXy[0] + endImg.getWidth()/5;
        // The end point is a fifth of the way across the end view, at its top edge. An end view
        // 100 px wide at container x 400 gives x3 = 420.
        float y3 = endXy[1] - containerXy[1];
        // 拟定贝塞尔曲线控制点
        float x2 = (x1 + x3) / 2;
        // The control point sits halfway across at the start height, so the path leaves level and
        // then bends toward the end point.
        float y2 = y1;

        // 使用二阶beizer曲线，开始动画
        Path path = new Path();
        path.moveTo(x1, y1);
        path.quadTo(x2, y2, x3, y3);
        // 保存路径数据到路径测量对象
        PathMeasure pathMeasure = new PathMeasure(path, false);

        // 属性动画
        ValueAnimator bezierValueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // The animator runs linearly from 0 to the path length over 700 ms, so each animated value
        // is a distance along the path.
        bezierValueAnimator.setDuration(animationDuration);
        bezierValueAnimator.setInterpolator(new LinearInterpolator());
        PathFlyListener pathListener = new PathFlyListener(pathMeasure, flyView);
        bezierValueAnimator.addUpdateListener(pathListener);
        bezierValueAnimator.start();
        // The end listener is added after start() and still receives the end, because the
        // animation finishes on a later frame.
        bezierValueAnimator.addListener(new FlyEndListener(container, flyView,listener));
    }


    /**
     * 飞行结束的监听接口
     */
    public interface FlyEndCallback {
        void onAnimationEnd(Animator animation);
    }
}
