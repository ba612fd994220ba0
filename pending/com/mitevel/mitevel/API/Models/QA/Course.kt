package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2

/**
 * Every property is nullable, so callers must handle null for each. Professor details appear both
 * as flat prof fields and as the nested Professor, and either can be null.
 */
data class Course(
    @c_2("canonical_course_id")
    @a_2
    val canonicalCourseId: Int?,
    @c_2("course_id")
    @a_2
    val courseId: Long?,
    @c_2("course_name")
    @a_2
    val courseName: String?,
    @c_2("course_num")
    @a_2
    val courseNum: String?,
    @c_2("dept_acro")
    @a_2
    val deptAcro: String?,
    @c_2("dept_id")
    @a_2
    val deptId: Int?,
    @c_2("prof_id")
    @a_2
    val profId: Int?,
    @c_2("prof_name")
    @a_2
    val profName: String?,
    @c_2("professor")
    @a_2
    val professor: Professor?,
    @c_2("resource_url")
    @a_2
    val resourceUrl: String?,
    @c_2("school_id")
    @a_2
    val schoolId: Long?,
    @c_2("school_name")
    @a_2
    val schoolName: String?,
    @c_2("term")
    @a_2
    val term: Int?,
    @c_2("term_string")
    @a_2
    val termString: String?,
    @c_2("verified")
    @a_2
    val verified: Int?,
    @c_2("year")
    @a_2
    val year: Int?
)
