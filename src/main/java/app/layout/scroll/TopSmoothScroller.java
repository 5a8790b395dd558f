/*
 * Smooth scroller for a RecyclerView that takes its scroll direction from the paired
 * ScollLinearLayoutManager and its speed from a value that manager supplies.
 */
package app.layout.scroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.pelsavo.novel.adapter.splash.ScollLinearLayoutManager;

public class TopSmoothScroller extends LinearSmoothScroller {
    public final ScollLinearLayoutManager layoutManager;

    public TopSmoothScroller(ScollLinearLayoutManager layoutManager, Context context){
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // LinearSmoothScroller uses this vector to head toward a target position that is not yet
        // laid out.
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Result is milliseconds per pixel: the manager's value divided by screen density, so a
        // value of 50 at density 2 gives 25 ms per pixel, and a larger value scrolls slower.
        return ScollLinearLayoutManager.getScrollDistance(layoutManager) / displayMetrics.density;
    }
}
