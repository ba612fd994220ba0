/*
 * Writes a StorageMetrics as a single field, storageMetrics, under tag 1 into an
 * ObjectEncoderContext. The descriptor is built once in the static block and shared through
 * INSTANCE.
 */
package metrics;

import androidx.compose.ui.platform.a0_2;

import app.prilevio.ui.PrefsHolder;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import encoding.proto.ProtoField;
import encoding.proto.ProtoTag;

import java.io.IOException;
import java.util.HashMap;

import metrics.model.StorageMetrics;

public final class StorageMetricsEncoder implements ObjectEncoder {

    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    public static final FieldDescriptor storageMetricsDescriptor;

    @Override
    public final void encode(final Object object, final Object value2) throws IOException {
        // The object must be a StorageMetrics and the second argument an ObjectEncoderContext, or
        // ClassCastException is thrown.
        final StorageMetrics metrics = (StorageMetrics) object;

        final ObjectEncoderContext context = (ObjectEncoderContext) value2;

        // Whatever storageMetrics holds is handed to the context as it is, and the context decides
        // how to write it.
        context.add(storageMetricsDescriptor, metrics.storageMetrics);
    }

    static {
        HashMap value = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(1));

        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", a0_2.p(value));
    }
}
