package metrics;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;

/**
 * Encoder that never encodes: every call throws.
 */
public final class ClientMetricsEncoder implements ObjectEncoder {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    // No value type is accepted: null fails with a NullPointerException, anything else with a ClassCastException
    @Override
    public final void encode(final Object object, final Object value) {
        if (object == null) {
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        FieldDescriptor.of("clientMetrics");
    }
}
