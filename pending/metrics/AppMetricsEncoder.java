/*
 * Writes a ClientMetrics into an ObjectEncoderContext as four fields, in this order: window,
 * logSourceMetrics, globalMetrics and appNamespace. Each field uses a static FieldDescriptor built
 * once in the static block. A descriptor pairs the field name with a map that holds a ProtoField
 * annotation carrying tag 1, 2, 3 or 4. The shared INSTANCE holds no state, so one encoder serves
 * every call.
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

import metrics.model.ClientMetrics;

public final class AppMetricsEncoder implements ObjectEncoder {

    /**
     * INSTANCE is created before the static block runs, but encode can only be reached once class
     * initialisation has assigned every descriptor.
     */
    public static final AppMetricsEncoder INSTANCE = new AppMetricsEncoder();

    public static final FieldDescriptor windowDescriptor;

    public static final FieldDescriptor logSourceMetricsDescriptor;

    public static final FieldDescriptor globalMetricsDescriptor;

    public static final FieldDescriptor appNamespaceDescriptor;

    @Override
    public final void encode(final Object object, final Object value2) throws IOException {
        // The object must be a ClientMetrics and the second argument an ObjectEncoderContext, or
        // the cast throws ClassCastException.
        ClientMetrics clientMetrics = (ClientMetrics) object;

        ObjectEncoderContext encoderContext = (ObjectEncoderContext) value2;

        // Each add writes one field under its descriptor, and any IOException from the context
        // goes straight to the caller.
        encoderContext.add(windowDescriptor, clientMetrics.window);

        encoderContext.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetrics);

        encoderContext.add(globalMetricsDescriptor, clientMetrics.globalMetrics);

        encoderContext.add(appNamespaceDescriptor, clientMetrics.appNamespace);
    }

    static {
        // Tag numbers follow the order of the fields in encode, so changing one changes how that
        // field is keyed.
        HashMap value1 = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(1));

        windowDescriptor = new FieldDescriptor("window", a0_2.p(value1));

        HashMap value2 = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(2));

        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", a0_2.p(value2));

        HashMap value3 = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(3));

        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", a0_2.p(value3));

        HashMap value4 = PrefsHolder.createAnnotationMap(ProtoField.class, new ProtoTag(4));

        appNamespaceDescriptor = new FieldDescriptor("appNamespace", a0_2.p(value4));
    }
}
