/*
 * Returns the shared SetUpAPIRequestBodySerializer instance, typed as ModelSerializer, on every
 * call.
 */
package aica;

import org.jetbrains.annotations.NotNull;

import serial.ModelSerializer;

public final class SetUpAPIRequestBodySerializerHolder {
    @NotNull
    public final ModelSerializer serializer() {
        return SetUpAPIRequestBodySerializer.INSTANCE;
    }
}
