/*
 * Supplies a KSerializer by returning the UserModalHistorySerializer.INSTANCE object from
 * serializer().
 */
package com.mitevel.falcon;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class FalconSerializerTwo {
    @NotNull
    public final KSerializer serializer() {
        return UserModalHistorySerializer.INSTANCE;
    }
}
