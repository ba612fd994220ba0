/*
 * Serializable setup response carrying the created chat thread's identifier as a Long.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable

@Serializable
data class SetUpAPIResponse(
    var chatThreadId: Long,
)
