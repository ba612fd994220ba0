/*
 * Writes an EventsDroppedCount as two fields into an ObjectEncoderContext: the count under the
 * name eventsDroppedCount with tag 1, then the reason with tag 3. Both descriptors are built once
 * in the static block and shared through INSTANCE.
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

import metrics.model.EventsDroppedCount;

public final class EventsDroppedEncoder implements ObjectEncoder {

    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

    public static final FieldDescriptor eventsDroppedCountDescriptor;

    public static final FieldDescriptor reasonDescriptor;

    @Override
    public final void encode(final Object object, final Object value2) throws IOException {
        final EventsDroppedCount count = (EventsDroppedCount) object;

        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) value2;

        // The model field is named count, but it is written under the descriptor named
        // eventsDroppedCount.
        encoderContext.add(eventsDroppedCountDescriptor, count.count);

        encoderContext.add(reasonDescriptor, count.reason);
    }

    static {
        HashMap value = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(1));

        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", a0_2.p(value));

        // The reason field carries tag 3, not 2, because tags are set one per field and do not
        // follow the write order.
        HashMap value2 = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(3));

        reasonDescriptor = new FieldDescriptor("reason", a0_2.p(value2));
    }
}
