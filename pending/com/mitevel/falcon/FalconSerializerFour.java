/*
 * Supplies a KSerializer by returning the ModalDisplayEventSerializer.INSTANCE object from
 * serializer().
 */
package com.mitevel.falcon;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class FalconSerializerFour {
    @NotNull
    public final KSerializer serializer() {
        return ModalDisplayEventSerializer.INSTANCE;
    }
}
