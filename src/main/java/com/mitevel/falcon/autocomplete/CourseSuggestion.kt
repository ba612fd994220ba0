package com.mitevel.falcon.autocomplete

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "name" decodes as empty; "dept_acronym" maps to deptAcronym.
 */
@Serializable
data class CourseSuggestion(
    val id: Long,
    @SerialName("dept_acronym")
    val deptAcronym: String,
    val name: String = "",
    val number: String
) {
    // Kept out of equals/hashCode/copy; only serialized when it differs from the derived value
    val deptAndNumber: String = "$deptAcronym $number"
}
