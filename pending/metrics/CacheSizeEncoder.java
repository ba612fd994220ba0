/*
 * Writes a CacheSize as two fields into an ObjectEncoderContext: the current cache size in bytes
 * under tag 1, then the maximum cache size in bytes under tag 2. Both descriptors are static and
 * built once in the static block, and INSTANCE is the shared encoder.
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

import metrics.model.CacheSize;

public final class CacheSizeEncoder implements ObjectEncoder {

    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();

    public static final FieldDescriptor currentCacheSizeBytesDescriptor;

    public static final FieldDescriptor maxCacheSizeBytesDescriptor;

    @Override
    public final void encode(final Object object, final Object value2) throws IOException {
        // A non-CacheSize object or a context of another type fails the cast with
        // ClassCastException before anything is written.
        final CacheSize size = (CacheSize) object;

        final ObjectEncoderContext context = (ObjectEncoderContext) value2;

        context.add(currentCacheSizeBytesDescriptor, size.currentCacheSizeBytes);

        context.add(maxCacheSizeBytesDescriptor, size.maxCacheSizeBytes);
    }

    static {
        // The descriptor name and the ProtoField tag are set separately, so renaming a field
        // leaves its tag of 1 unchanged.
        HashMap value = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(1));

        currentCacheSizeBytesDescriptor = new FieldDescriptor("currentCacheSizeBytes", a0_2.p(value));

        HashMap value2 = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(2));

        maxCacheSizeBytesDescriptor = new FieldDescriptor("maxCacheSizeBytes", a0_2.p(value2));
    }
}
