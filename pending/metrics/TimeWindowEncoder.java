/*
 * Writes a TimeWindow as two fields into an ObjectEncoderContext: the start in milliseconds under
 * tag 1, then the end in milliseconds under tag 2. Each descriptor is built once in the static
 * block, and INSTANCE is the shared encoder.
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

import metrics.model.TimeWindow;

public final class TimeWindowEncoder implements ObjectEncoder {

    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();

    public static final FieldDescriptor startMsDescriptor;

    public static final FieldDescriptor endMsDescriptor;

    @Override
    public final void encode(final Object object, final Object value2) throws IOException {
        // A non-TimeWindow object fails the cast with ClassCastException before any field is
        // written.
        final TimeWindow window = (TimeWindow) object;

        ObjectEncoderContext encoderContext = (ObjectEncoderContext) value2;

        encoderContext.add(startMsDescriptor, window.startMs);

        // The start is added before the end; their tag numbers, not this order, tell the two
        // fields apart.
        encoderContext.add(endMsDescriptor, window.endMs);
    }

    static {
        HashMap value = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(1));

        startMsDescriptor = new FieldDescriptor("startMs", a0_2.p(value));

        HashMap value2 = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(2));

        endMsDescriptor = new FieldDescriptor("endMs", a0_2.p(value2));
    }
}
