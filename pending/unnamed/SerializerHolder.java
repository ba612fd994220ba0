/*
 * Returns the shared PairSerializer.INSTANCE from every serializer() call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final Fc.a_2 serializer() {
        return PairSerializer.INSTANCE;
    }
}
