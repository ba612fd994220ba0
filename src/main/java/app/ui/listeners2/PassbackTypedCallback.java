/*
 * Accepts a value from a WebView callback, casts it to String in every branch and returns without
 * using it. A non-String value throws ClassCastException, and type alters nothing else.
 */
package app.ui.listeners2;

import android.webkit.ValueCallback;

public final class PassbackTypedCallback implements ValueCallback {
    public final int type;

    public PassbackTypedCallback(int type) {
        this.type = type;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        switch (this.type) {
            case 0:
                String it = (String) value;
                return;
            case 1:
                String it2 = (String) value;
                return;
            default:
                String it3 = (String) value;
                return;
        }
    }
}
