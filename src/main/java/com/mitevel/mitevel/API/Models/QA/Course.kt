/*
 * Holds one course record that Gson parses from JSON, mapping snake_case keys to camelCase
 * properties through @SerializedName. The nested professor object is parsed into Professor,
 * alongside the flat prof_id and prof_name fields.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Course(
    @SerializedName("canonical_course_id")
    @Expose
    val canonicalCourseId: Int?,
    @SerializedName("course_id")
    @Expose
    val courseId: Long?,
    @SerializedName("course_name")
    @Expose
    val courseName: String?,
    @SerializedName("course_num")
    @Expose
    val courseNum: String?,
    @SerializedName("dept_acro")
    @Expose
    val deptAcro: String?,
    @SerializedName("dept_id")
    @Expose
    val deptId: Int?,
    @SerializedName("prof_id")
    @Expose
    val profId: Int?,
    @SerializedName("prof_name")
    @Expose
    val profName: String?,
    @SerializedName("professor")
    @Expose
    val professor: Professor?,
    @SerializedName("resource_url")
    @Expose
    val resourceUrl: String?,
    @SerializedName("school_id")
    @Expose
    val schoolId: Long?,
    @SerializedName("school_name")
    @Expose
    val schoolName: String?,
    @SerializedName("term")
    @Expose
    val term: Int?,
    @SerializedName("term_string")
    @Expose
    val termString: String?,
    @SerializedName("verified")
    @Expose
    val verified: Int?,
    @SerializedName("year")
    @Expose
    val year: Int?
)
