/*
 * Gives callers the single GenerateThreadTitleRequestBodySerializer instance, typed as a
 * ModelSerializer, each time serializer() is called.
 */
package aica;

import com.mitevel.falcon.aica.model.GenerateThreadTitleRequestBodySerializer;

import org.jetbrains.annotations.NotNull;

import serial.ModelSerializer;

public final class GenerateThreadTitleRequestBodySerializerHolder {
    @NotNull
    public final ModelSerializer serializer() {
        return GenerateThreadTitleRequestBodySerializer.INSTANCE;
    }
}
