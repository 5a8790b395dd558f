/*
 * Turns raw touches on a view into a tap with pressed-state feedback. DOWN stores its y in the
 * price view's shared dy field and tints the view. UP stores uy and fires the click callback when
 * the vertical travel is under 50 pixels, then restores a plain background.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import app.click.ClickListener;

import com.adnovel.jisu.R;
import com.pelsavo.novel.customview.user.UserPriceView;

public class PriceTouchListener implements View.OnTouchListener{
    public final UserPriceView priceView;
    public final View view;
    public final ClickListener clickCallback;

    public PriceTouchListener(UserPriceView priceView, View view, ClickListener clickCallback) {
        this.priceView = priceView;
        this.view = view;
        this.clickCallback = clickCallback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // dy lives on the price view, so listeners sharing that view also share this
                // value.
                priceView.dy = event.getY();
                view.setBackgroundColor(priceView.getResources().getColor(R.color.goldbarcolor1));
                break;
            // 移动时保持当前背景色，不作任何处理
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                priceView.uy = event.getY();
                // The two checks together mean the distance between dy and uy is under 50. With dy
                // 200, uy 230 gives 30 and counts as a click, but uy 260 gives 60 and does not.
                // Horizontal movement is ignored.
                if (((priceView.dy - priceView.uy) < 50 && (priceView.dy - priceView.uy) >= 0)
                        || ((priceView.uy - priceView.dy) < 50 && (priceView.uy - priceView.dy) >= 0)){
//                    代表欲点击一样
                    clickCallback.onClick();
                }
                //恢复背景色
                view.setBackgroundColor(priceView.getResources().getColor(R.color.ffffff));
                break;
            // A cancelled gesture restores the background without firing the click.
            case MotionEvent.ACTION_CANCEL:
                view.setBackgroundColor(priceView.getResources().getColor(R.color.ffffff));
                break;
        }
        // Returning true consumes every event, so the view's own click handling never sees these
        // touches.
        return true;
    }
}
