/*
 * Supplies a KSerializer by returning the VerifyCodeRouteSerializer.INSTANCE object from
 * serializer().
 */
package com.mitevel.mitevel.ui.sms;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SmsSerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return VerifyCodeRouteSerializer.INSTANCE;
    }
}
