/*
 * Wraps a single text string in a body that kotlinx.serialization can encode and decode, as an
 * object with one field named text.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.Serializable

@Serializable
data class DocumentCitationsRequestBody(
    val text: String
)
