/*
 * Holds a key and a JSONObject, and puts that object under the key into each target passed to
 * accept, replacing any existing entry; put may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEntryWriter implements JsonConsumer {
    public final String key;
    public final JSONObject value;

    public JsonEntryWriter(String key, JSONObject value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void accept(JSONObject object) throws JSONException {
        JSONObject value = this.value;
        object.put(key, value);
    }
}
