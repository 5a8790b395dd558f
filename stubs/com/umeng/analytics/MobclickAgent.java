// Stand-in for Umeng's event analytics (com.umeng.analytics.MobclickAgent): events are recorded in a
// local list and the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(eventId + " " + map);
        Log.d("MobclickAgent", eventId + " " + map);
    }
}
