package app.user.settings;

import app.click.ClickListener;
import app.events.EventMessage;

import f.a.a.e_2;

public class MarketClickListener implements ClickListener {
    public final UserSetAdapter adapter;

    public MarketClickListener(UserSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        // Sends an EventMessage tagged "go_market" with an empty payload.
        e_2.getDefault().na(new EventMessage("go_market", ""));
    }
}
