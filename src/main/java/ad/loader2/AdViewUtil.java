/*
 * Detaches a view from its current parent so it can be added elsewhere; detachFromParent is an
 * alias.
 */
package ad.loader2;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告视图换容器前先从原来的父布局取下（一个 View 只能有一个父布局）
 */
public class AdViewUtil {

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void detachFromParent(View view) {
        removeFromParent(view);
    }
}
