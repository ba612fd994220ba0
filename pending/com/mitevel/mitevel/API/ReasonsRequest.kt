package com.mitevel.mitevel.API

import B9.a_2
import B9.c_2

/**
 * `source` defaults to "Report" when the caller leaves it out.
 */
data class ReasonsRequest(
    @a_2 @c_2("primaryReason") val primaryReason: String,
    @a_2 @c_2("secondaryReason") val secondaryReason: String,
    @a_2 @c_2("text") val text: String,
    @a_2 @c_2("source") val source: String = "Report"
)
