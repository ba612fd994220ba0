/*
 * Media request that always passes 1 as the base request's last argument and stores its own mode
 * separately. Every mode binds parameters and defaults the same way, so the mode does not change
 * what gets sent.
 */
package mediaupload;

import requests.BaseMediaRequest;

public final class MediaRequest extends BaseMediaRequest {
    public final int mode;

    public MediaRequest(clients.RequestBase requestBase, String str, Class<?> cls, int i) {
        // The caller's int goes to mode, not to the superclass.
        super(requestBase, str, cls, 1);
        this.mode = i;
    }

    @Override
    public final void bindParameter(Object obj, String str) {
        switch (this.mode) {
            case 0:
                // Forwards the argument pair unchanged in the same order, whatever the mode.
                addParameter(obj, str);
                break;
            case 1:
                addParameter(obj, str);
                break;
            default:
                addParameter(obj, str);
                break;
        }
    }

    @Override
    public final void bindDefaults() {
        // Every branch adds the same fixed pair, so the defaults do not depend on mode.
        switch (this.mode) {
            case 0:
                addParameter("media", "alt");
                break;
            case 1:
                addParameter("media", "alt");
                break;
            default:
                addParameter("media", "alt");
                break;
        }
    }
}
