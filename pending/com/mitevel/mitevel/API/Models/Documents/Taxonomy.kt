package com.mitevel.mitevel.API.Models.Documents

import serialization.ApiModel
import serialization.JsonKey

/**
 * Course, department and school are each a separate non-null String, read from its own key.
 */
data class Taxonomy(
        @field:ApiModel
        @field:JsonKey("course")
        val course: String,

        @field:ApiModel
        @field:JsonKey("department")
        val department: String,

        @field:ApiModel
        @field:JsonKey("school")
        val school: String
)
