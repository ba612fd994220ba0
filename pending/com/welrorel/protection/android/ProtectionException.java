/*
 * Shared stateless function object that casts its argument to a Signature array and forwards it to
 * removeErrorHandler.access$13700. A non-null argument of another type throws ClassCastException.
 */
package com.welrorel.protection.android;

import android.content.pm.Signature;

final class ProtectionException implements com.welrorel.protection.functional.access$100 {

    public static final ProtectionException ErrorHandler = new ProtectionException();

    public ProtectionException() {

    }

    @Override
    public final Object protection(Object p0) {
        return removeErrorHandler.access$13700((Signature[]) p0);
    }
}
