/*
 * serializer() returns the shared RoutesSerializer.INSTANCE, so every call yields the same object.
 */
package com.mitevel.mitevel.ui.common;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
   @NotNull
   public final KSerializer serializer() {
      return RoutesSerializer.INSTANCE;
   }
}
