package com.mitevel.mitevel.API.Models.Search.AnswerCard

import B9.a_2
import B9.c_2

/**
 * Both fields are nullable; a school may arrive without its id or name.
 */
data class School(
    @c_2("school_id")
    @a_2
    var schoolId: Int?,
    @c_2("school_name")
    @a_2
    var schoolName: String?,
)
