/*
 * Returns the shared QASerializer instance, typed as ModelSerializer, on every call.
 */
package aica;

import org.jetbrains.annotations.NotNull;

import serial.ModelSerializer;

public final class QASerializerHolder {
    @NotNull
    public final ModelSerializer serializer() {
        return QASerializer.INSTANCE;
    }
}
