/*
 * Holds a ProtectionHandle and a fallback setSubclassErrorHandlingOn and hands both to
 * removeErrorHandler.access$14400 on every getToken call. The field named ErrorHandler holds the
 * handle and protection holds the fallback.
 */
package com.welrorel.protection.android;

import app.tango.internal.ProtectionHandle;

final class NetworkFailureException implements com.welrorel.protection.functional.setSubclassErrorHandlingOn {

    private final ProtectionHandle ErrorHandler;
    private final com.welrorel.protection.functional.setSubclassErrorHandlingOn protection;

    public NetworkFailureException(ProtectionHandle origin, com.welrorel.protection.functional.setSubclassErrorHandlingOn fallback) {
        this.ErrorHandler = origin;
        this.protection = fallback;
    }

    @Override
    public final Object getToken() {
        return removeErrorHandler.access$14400(this.ErrorHandler, this.protection);
    }
}
