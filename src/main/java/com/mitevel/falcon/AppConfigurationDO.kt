/*
 * Serializable configuration whose Android sampling-rate string becomes a Double.
 */
package com.mitevel.falcon

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AppConfigurationDO(
    val fullStorySamplingRateAndroidString: String? = null,
    val fullStorySamplingRateIOSString: String? = null,
) {
    /**
     * Transient, so never serialized; a missing or unparsable string falls back to 0.005.
     */
    @Transient
    val fullStorySamplingRate: Double = fullStorySamplingRateAndroidString?.toDoubleOrNull() ?: 0.005
}
