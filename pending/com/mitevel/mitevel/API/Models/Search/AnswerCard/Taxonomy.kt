package com.mitevel.mitevel.API.Models.Search.AnswerCard

import B9.a_2
import B9.c_2

/**
 * Course, department and school may each be null independently of the others.
 */
data class Taxonomy(
    @c_2("course")
    @a_2
    var course: Course?,
    @c_2("department")
    @a_2
    var department: Department?,
    @c_2("school")
    @a_2
    var school: School?,
)
