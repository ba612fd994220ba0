package com.mitevel.mitevel.API.Callbacks;

import android.webkit.ValueCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the editor page's answer to the caller as the type it asked for. evaluateJavascript gives
 * the result as JSON text: a String result comes back unquoted, a JSONObject result parsed; a
 * result of another shape (null, undefined, text that is no JSON) comes back as null.
 */
public class ParseJSResultCallback<T> implements ValueCallback<String> {
    private final ValueCallback<T> callback;
    private final Class<T> type;

    public ParseJSResultCallback(ValueCallback<T> callback, Class<T> type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onReceiveValue(String value) {
        Object result = null;
        try {
            // One JSON value of any kind: read as the single element of an array.
            Object json = new JSONArray("[" + value + "]").opt(0);
            if (type == String.class && json != null && json != JSONObject.NULL) {
                result = json.toString();
            } else if (type.isInstance(json)) {
                result = json;
            }
        } catch (JSONException e) {
            result = null;
        }
        callback.onReceiveValue(type.cast(result));
    }
}
