package com.mitevel.mitevel.API.Models

import B9.a_2
import B9.c_2

/**
 * Both lists are non-nullable; requiresComment holds strings rather than a single flag.
 */
data class ReasonResponse(
    @a_2
    @c_2("reasons")
    var reasons: List<String>,
    @a_2
    @c_2("requiresComment")
    var requiresComment: List<String>
)
