/*
 * Declares reporting an event for a package and app name with a data map, with the outcome sent to
 * an ErrorCallback.
 */
package ads.callback;

import java.util.Map;

public interface EventCallback {
    void reportEvent(String pkg, String appName, Map<String, Object> data, ErrorCallback errorCallback);
}
