/*
 * Write-only model: callers fill it through the setters, and Gson serializes it to the keys
 * platform, version, trigger and subscription_length.
 */
package com.mitevel.mitevel.API.Models.Onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This model is used to build the request body for the onboarding page endpoint
 */
public class FeatureOnboardingPageRequestBody {
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("trigger")
    @Expose
    private String trigger;
    /**
     * This is a primitive int, so it is always written to the JSON and is sent as 0 if
     * setSubscriptionLength is never called. The string fields stay null until they are set.
     */
    @SerializedName("subscription_length")
    @Expose
    private int subscriptionLength;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public void setSubscriptionLength(int subscriptionLength) {
        this.subscriptionLength = subscriptionLength;
    }
}
