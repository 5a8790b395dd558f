/*
 * Declares a source that renders itself as a JSONObject.
 */
package ads.callback;

import org.json.JSONObject;

public interface JsonProvider {
    JSONObject toJson();
}
