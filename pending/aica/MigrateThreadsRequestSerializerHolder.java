/*
 * Returns the shared MigrateThreadsRequestSerializer instance, typed as a ModelSerializer, on
 * every call.
 */
package aica;

import org.jetbrains.annotations.NotNull;

import serial.ModelSerializer;

public final class MigrateThreadsRequestSerializerHolder {
    @NotNull
    public final ModelSerializer serializer() {
        return MigrateThreadsRequestSerializer.INSTANCE;
    }
}
