/*
 * Keeps every tracked event string in memory in call order, duplicates included.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告事件记录
 */
public class EventTracker {
    public final List<String> events = new ArrayList<>();

    public void track(String event) {
        events.add(event);
    }
}
