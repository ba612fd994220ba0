/*
 * Exposes the shared CreateAppendResponseSerializer instance, typed as a ModelSerializer, through
 * an instance method.
 */
package aica;

import com.mitevel.falcon.aica.model.CreateAppendResponseSerializer;

import org.jetbrains.annotations.NotNull;

import serial.ModelSerializer;

public final class CreateAppendResponseSerializerHolder {
    @NotNull
    public final ModelSerializer serializer() {
        return CreateAppendResponseSerializer.INSTANCE;
    }
}
