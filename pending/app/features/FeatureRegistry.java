/*
 * Holds a fixed table of five feature entries, each pairing a string key with the long value 1, in
 * a public static array.
 */
package app.features;

import app.common.FeatureEntry;

public abstract class FeatureRegistry {
    /**
     * The array is public and mutable, so any caller can replace its slots at run time.
     */
    public static final FeatureEntry[] features = new FeatureEntry[]{
            new FeatureEntry("name_ulr_private", 1L),
            new FeatureEntry("name_sleep_segment_request", 1L),
            new FeatureEntry("support_context_feature_id", 1L),
            new FeatureEntry("get_current_location", 1L),
            new FeatureEntry("get_last_activity_feature_id", 1L)
    };
}
