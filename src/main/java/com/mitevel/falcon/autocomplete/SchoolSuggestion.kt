/*
 * Holds a school's numeric id and name, serializable under those field names.
 */
package com.mitevel.falcon.autocomplete

import kotlinx.serialization.Serializable

@Serializable
data class SchoolSuggestion(
    val id: Long,
    val name: String
)
