/*
 * Wraps a ProtectionHandle and a fallback setSubclassErrorHandlingOn so that nothing runs at
 * construction; each getToken call passes both, handle first, to removeErrorHandler.access$13000
 * and returns whatever that produces.
 */
package com.welrorel.protection.android;

import app.tango.internal.ProtectionHandle;

final class InternalFailureException implements com.welrorel.protection.functional.setSubclassErrorHandlingOn {
    @Override public final Object getToken() {
        return removeErrorHandler.access$13000(this.protection, this.ErrorHandler);
    }

    private final ProtectionHandle protection;
    private final com.welrorel.protection.functional.setSubclassErrorHandlingOn ErrorHandler;

    public InternalFailureException(ProtectionHandle origin, com.welrorel.protection.functional.setSubclassErrorHandlingOn fallback) {
        this.protection = origin;
        this.ErrorHandler = fallback;
    }
}
