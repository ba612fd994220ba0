/*
 * Returns the shared SetUpAPIResponseSerializer instance, typed as ModelSerializer, on every call.
 */
package aica;

import org.jetbrains.annotations.NotNull;

import serial.ModelSerializer;

public final class SetUpAPIResponseSerializerHolder {
    @NotNull
    public final ModelSerializer serializer() {
        return SetUpAPIResponseSerializer.INSTANCE;
    }
}
