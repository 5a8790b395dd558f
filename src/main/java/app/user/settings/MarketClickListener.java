/*
 * Click action that posts a go_market EventMessage with an empty payload on the default EventBus
 * and leaves all handling to subscribers.
 */
package app.user.settings;

import app.click.ClickListener;
import app.events.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class MarketClickListener implements ClickListener {
    public final UserSetAdapter adapter;

    public MarketClickListener(UserSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new EventMessage("go_market", ""));
    }
}
