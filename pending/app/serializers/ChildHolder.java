/*
 * Serializer contract that adds a list of its own child serializers; childSerializers defaults to
 * the shared empty array.
 */
package app.serializers;

public interface ChildHolder extends Fc.a_2 {
    default Fc.a_2[] childSerializers() {
        return SerializationHelper.EMPTY_SERIALIZERS;
    }

    Fc.a_2[] getOwnChildren();
}
