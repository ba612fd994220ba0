/*
 * Captures a ProtectionHandle and a Context so that a later no-argument protection() call can pass
 * both to removeErrorHandler.access$13500. The field named getToken holds the Context.
 */
package com.welrorel.protection.android;

import android.content.Context;

import app.tango.internal.ProtectionHandle;

final class Receiver implements com.welrorel.protection.functional.lambda$protection$0 {

    private final ProtectionHandle protection;
    private final Context getToken;

    public Receiver(ProtectionHandle origin, Context context) {
        this.protection = origin;
        this.getToken = context;
    }

    @Override
    public final Object protection() {
        return removeErrorHandler.access$13500(this.protection, this.getToken);
    }
}
