package app.http.bus;

import com.privalix.baseapplib.http.Rx.databus.RxBus;

import d.a.e.g_2;

public class RxBusConsumer implements g_2 {
    private final RxBus bus;

    public RxBusConsumer(RxBus bus) {
        this.bus = bus;
    }

    @Override
    public void accept(Object evt) throws Exception {
        // Null events are dropped rather than forwarded to the bus.
        if (evt == null) return;
        bus.send(evt);
    }
}
