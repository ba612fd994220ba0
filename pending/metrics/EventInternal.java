/*
 * Holds one event: its transport name, an optional code, the encoded payload, two timestamps and a
 * map of string metadata. getString and getInt read the metadata and fall back to defaults when a
 * key is missing. toBuilder copies the fields into an ObserverAdapter along with a fresh copy of
 * the map. equals and hashCode cover all six fields, and code is the only one that may be null.
 */
package metrics;

import adapters.ObserverAdapter;

import java.util.HashMap;

public final class EventInternal {

    public final String transportName;

    public final Integer code;

    public final BundleSlot encodedPayload;

    public final long eventMillis;

    public final long uptimeMillis;

    public final HashMap<String, String> autoMetadata;

    public EventInternal(final String transportName,
                         final Integer code,
                         final BundleSlot encodedPayload,
                         final long eventMillis,
                         final long uptimeMillis,
                         final HashMap<String, String> autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /**
     * A missing key, or one mapped to null, returns the empty string instead of null.
     */
    public final String getString(final String key) {
        final String s = this.autoMetadata.get(key);

        return (s == null) ? "" : s;
    }

    /**
     * A missing key returns 0, "42" returns 42, and a value that is not a number throws
     * NumberFormatException.
     */
    public final int getInt(final String key) {
        final String s = this.autoMetadata.get(key);

        return (s == null) ? 0 : Integer.valueOf(s);
    }

    public final ObserverAdapter toBuilder() {
        final ObserverAdapter builder = new ObserverAdapter();

        // transportName and encodedPayload are required and throw NullPointerException with a
        // message; code is copied even when it is null.
        if (this.transportName == null) {
            throw new NullPointerException("Null transportName");
        }

        builder.transportName = this.transportName;

        builder.code = this.code;

        if (this.encodedPayload == null) {
            throw new NullPointerException("Null encodedPayload");
        }

        builder.encodedPayload = this.encodedPayload;

        builder.eventMillis = this.eventMillis;

        builder.uptimeMillis = this.uptimeMillis;

        // The map is copied, so changes made through the builder do not reach this event's
        // metadata.
        builder.autoMetadata = new HashMap<>(this.autoMetadata);

        return builder;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof EventInternal) {
            final EventInternal eventInternal = (EventInternal) obj;

            // transportName, encodedPayload and autoMetadata are dereferenced directly, while code
            // is compared in a null-safe way.
            return this.transportName
                    .equals(eventInternal.transportName) && ((this.code == null) ? (eventInternal.code == null) : this.code
                    .equals(eventInternal.code)) && this.encodedPayload
                    .equals(eventInternal.encodedPayload) && this.eventMillis == eventInternal.eventMillis && this.uptimeMillis == eventInternal.uptimeMillis && this.autoMetadata
                    .equals(eventInternal.autoMetadata);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 equals the multiplier 1000003. Each later field is XORed into the running value
        // and then multiplied, and each long is folded by XORing its high and low halves, so
        // 0x100000001 folds to 1 ^ 1 = 0.
        int code = (this.transportName.hashCode() ^ 0xF4243) * 1000003;

        Integer integer = this.code;

        int value = (integer == null) ? 0 : integer.hashCode();

        long eventMillis = this.eventMillis;
        long uptimeMillis = this.uptimeMillis;

        return ((((((code ^ value) * 1000003 ^ this.encodedPayload
                .hashCode()) * 1000003 ^ (int) (eventMillis ^ eventMillis >>> 32)) * 1000003 ^ (int) (uptimeMillis ^ uptimeMillis >>> 32)) * 1000003) ^ this.autoMetadata
                .hashCode());
    }

    @Override
    public final String toString() {
        final String transportName = this.transportName;
        final Integer code = this.code;

        final BundleSlot slot = this.encodedPayload;

        final long eventMillis = this.eventMillis;

        final long uptimeMillis = this.uptimeMillis;

        final HashMap<String, String> autoMetadata = this.autoMetadata;

        // The payload and the map are printed through their own toString.
        return "EventInternal{transportName=" + transportName + ", code=" + code + ", encodedPayload=" + slot + ", eventMillis="
                + eventMillis + ", uptimeMillis=" + uptimeMillis + ", autoMetadata=" + autoMetadata + "}";
    }
}
