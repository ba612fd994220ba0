/*
 * Carries ABTestBucket objects for Gson under the JSON key "buckets", built either from an
 * existing list or from a single bucket.
 */
package com.mitevel.mitevel.API.Models;

import com.mitevel.mitevel.API.ABTestBucket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ABTestBucketsList {
    @SerializedName("buckets")
    @Expose
    private List<ABTestBucket> buckets;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public ABTestBucketsList(List<ABTestBucket> buckets) {
        this.buckets = buckets;
    }

    /**
     * Wraps the one bucket in a new mutable list, so the result always holds exactly one entry.
     */
    public ABTestBucketsList(ABTestBucket bucket) {
        buckets = new ArrayList<>();
        buckets.add(bucket);
    }

    public List<ABTestBucket> getBuckets() {
        return buckets;
    }
}
