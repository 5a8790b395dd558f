/*
 * Click handler for the second item of ButtomTipsView that reports index 2 to onItemClickCallBack,
 * and does nothing when no callback is set.
 */
package app.view.listener;

import android.view.View;

import com.pelsavo.novel.customview.common.ButtomTipsView;

public class ButtomTipsSecondClick implements View.OnClickListener {

    public final ButtomTipsView tipsView;

    public ButtomTipsSecondClick(ButtomTipsView view) {
        this.tipsView = view;
    }

    @Override
    public void onClick(View v) {
        if (tipsView.onItemClickCallBack != null) {
            tipsView.onItemClickCallBack.call(2);
        }
    }
}
