/*
 * Supplies a KSerializer by returning the AppConfigurationDOSerializer.INSTANCE object from
 * serializer().
 */
package com.mitevel.falcon;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class FalconSerializerThree {
    @NotNull
    public final KSerializer serializer() {
        return AppConfigurationDOSerializer.INSTANCE;
    }
}
