/*
 * Returns the shared RecordSerializer instance, so every caller gets the same serializer.
 */
package unnamed;

import codec.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Companion {
   @NotNull
   public final Serializer serializer() {
      return RecordSerializer.INSTANCE;
   }
}
