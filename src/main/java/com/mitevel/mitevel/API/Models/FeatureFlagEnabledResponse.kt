/*
 * Gson model for a response that reports whether a feature flag is enabled.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeatureFlagEnabledResponse(
    @Expose
    @SerializedName("isEnabled")
    val isEnabled: Boolean
)
