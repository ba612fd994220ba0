/*
 * Supplies a KSerializer by returning the TermsOfServiceStatusSerializer.INSTANCE object from
 * serializer().
 */
package com.mitevel.falcon;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class FalconSerializerOne {
    @NotNull
    public final KSerializer serializer() {
        return TermsOfServiceStatusSerializer.INSTANCE;
    }
}
