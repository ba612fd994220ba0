/*
 * Writes a LogSourceInfo as two fields into an ObjectEncoderContext: the log source under tag 1,
 * then the count of dropped log events under tag 2. Each descriptor pairs a field name with a map
 * that holds a ProtoField annotation, built once in the static block, and INSTANCE is the shared
 * encoder.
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

import metrics.model.LogSourceInfo;

public final class LogSourceEncoder implements ObjectEncoder {

    public static final LogSourceEncoder INSTANCE = new LogSourceEncoder();

    public static final FieldDescriptor logSourceDescriptor;

    public static final FieldDescriptor logEventDroppedDescriptor;

    @Override
    public final void encode(final Object object, final Object value2) throws IOException {
        // A wrong object or context type fails the cast with ClassCastException before anything is
        // written.
        final LogSourceInfo logSourceInfo = (LogSourceInfo) object;

        final ObjectEncoderContext context = (ObjectEncoderContext) value2;

        context.add(logSourceDescriptor, logSourceInfo.logSource);

        // The order of add calls sets the order fields are written, and the tag numbers stay tied
        // to their descriptors.
        context.add(logEventDroppedDescriptor, logSourceInfo.logEventDropped);
    }

    static {
        HashMap value = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(1));

        logSourceDescriptor = new FieldDescriptor("logSource", a0_2.p(value));

        HashMap value2 = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(2));

        logEventDroppedDescriptor = new FieldDescriptor("logEventDropped", a0_2.p(value2));
    }
}
