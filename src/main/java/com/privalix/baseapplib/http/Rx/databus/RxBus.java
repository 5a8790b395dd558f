/*
 * Event bus over a serialized PublishSubject: send delivers an event only to current subscribers,
 * and concurrent sends are passed on one at a time.
 */
package com.privalix.baseapplib.http.Rx.databus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void send(Object event) {
        bus.onNext(event);
    }
}
