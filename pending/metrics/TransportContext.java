/*
 * Identifies where events go through a backend name, optional extras bytes and a priority.
 * withPriority rebuilds the context through a ContextHolder builder with a different priority and
 * keeps the backend name and extras. equals and hashCode compare extras by content, and toString
 * prints the extras as Base64.
 */
package metrics;

import android.util.Base64;

import builders.ContextHolder;

import java.util.Arrays;

import transport.Priority;

public final class TransportContext {

    public final String backendName;

    public final byte[] extras;

    public final Priority priority;

    public TransportContext(final String backendName,
                            final byte[] extras,
                            final Priority priority) {
        this.backendName = backendName;

        this.extras = extras;

        this.priority = priority;
    }

    /**
     * The returned builder already has priority DEFAULT, so a caller that never sets a priority
     * gets DEFAULT.
     */
    public static ContextHolder defaultBuilder() {
        ContextHolder builder = new ContextHolder(2, (byte) 0);

        builder.priority = Priority.DEFAULT;

        return builder;
    }

    public final TransportContext withPriority(final Priority priority) {
        final ContextHolder builder = defaultBuilder();

        builder.setBackendName(this.backendName);

        // A null priority throws NullPointerException with the message "Null priority", after the
        // backend name has been set on the builder.
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }

        builder.priority = priority;

        builder.extras = this.extras;

        return builder.build();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof TransportContext) {
            final TransportContext context = (TransportContext) obj;

            return this.backendName
                    .equals(context.backendName) && Arrays.equals(this.extras, context.extras) && this.priority
                    .equals(context.priority);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for null extras, which keeps it consistent with Arrays.equals
        // above.
        return ((this.backendName.hashCode() ^ 0xF4243) * 1000003 ^ Arrays.hashCode(this.extras)) * 1000003 ^ this.priority
                .hashCode();
    }

    @Override
    public final String toString() {
        String string;

        // Null extras are printed as an empty string.
        if (this.extras == null) {
            string = "";
        }
        else {
            // Flag 2 is Base64.NO_WRAP, so the output contains no line breaks.
            string = Base64.encodeToString(this.extras, 2);
        }

        return "TransportContext(" + this.backendName + ", " + this.priority + ", " + string + ")";
    }
}
