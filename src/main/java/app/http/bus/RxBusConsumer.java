/*
 * Consumer that forwards each non-null event it receives to the given RxBus; null events are
 * dropped.
 */
package app.http.bus;

import com.privalix.baseapplib.http.Rx.databus.RxBus;

import io.reactivex.functions.Consumer;

public class RxBusConsumer implements Consumer {
    private final RxBus bus;

    public RxBusConsumer(RxBus bus) {
        this.bus = bus;
    }

    @Override
    public void accept(Object evt) throws Exception {
        if (evt == null) return;
        bus.send(evt);
    }
}
