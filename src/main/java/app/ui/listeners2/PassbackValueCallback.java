/*
 * On receiving a value, casts it to String and sets the activity's revisionAvailable to false; the
 * value is otherwise ignored.
 */
package app.ui.listeners2;

import android.webkit.ValueCallback;

import com.mitevel.mitevel.Activities.QA.PassbackActivity;

public final class PassbackValueCallback implements ValueCallback {
    public final PassbackActivity activity;

    public PassbackValueCallback(PassbackActivity passbackActivity) {
        this.activity = passbackActivity;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        String it = (String) value;
        this.activity.revisionAvailable = false;
    }
}
