/*
 * Returns the shared MetadataSerializer instance as a ModelSerializer from an instance method.
 */
package aica;

import com.mitevel.falcon.aica.model.MetadataSerializer;

import org.jetbrains.annotations.NotNull;

import serial.ModelSerializer;

public final class MetadataSerializerHolder {
    @NotNull
    public final ModelSerializer serializer() {
        return MetadataSerializer.INSTANCE;
    }
}
