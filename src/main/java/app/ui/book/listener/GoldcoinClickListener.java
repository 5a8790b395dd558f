/*
 * Opens the main screen, posts an IndexMapHolder(2) event on the default EventBus for its
 * subscribers, then reports index 1 to the view's callback when one is set.
 */
package app.ui.book.listener;

import android.view.View;

import app.events.IndexMapHolder;

import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.customview.book.GoldcoinItemView;

import org.greenrobot.eventbus.EventBus;

public class GoldcoinClickListener implements View.OnClickListener {
    public final GoldcoinItemView goldcoinView;
    public GoldcoinClickListener(GoldcoinItemView v) { this.goldcoinView = v; }
    @Override
    public void onClick(View v) {
        MainActivity.invoke(goldcoinView.context);
        EventBus.getDefault().post(new IndexMapHolder(2));
        if (goldcoinView.callBack != null) {
            goldcoinView.callBack.call(1);
        }
    }
}
