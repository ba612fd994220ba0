package com.mitevel.mitevel.API

import B9.a_2
import B9.c_2

/**
 * The Kotlin name is `reasons`, but the annotation carries the key "flag_document".
 */
data class ReportContentRequest(
    @a_2 @c_2("flag_document") val reasons: ReasonsRequest
)
