/*
 * A callback that receives a JSONObject and may throw JSONException while reading it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConsumer {
    void accept(JSONObject json) throws JSONException;
}
