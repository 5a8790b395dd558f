/*
 * Plain holder that pairs an event key with an untyped payload. The fields are public, so direct
 * access and the getters see the same values.
 */
package app.events;

/**
 * EventBus 消息：key 区分事件，value 携带数据
 */
public class EventMessage {
    public String key;
    public Object value;

    public EventMessage(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
