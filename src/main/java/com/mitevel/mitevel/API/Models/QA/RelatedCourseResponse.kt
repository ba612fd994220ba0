/*
 * Carries one related-course entry from JSON and narrows it to a RelatedCourseObject. Every JSON
 * key matches its camelCase property name, and all values arrive as strings except totalContent,
 * which is an Int.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.mitevel.mitevel.Models.QA.RelatedCourseObject

data class RelatedCourseResponse(
    @Expose
    @SerializedName("combinedName")
    val combinedName: String,
    @Expose
    @SerializedName("courseId")
    val courseId: String,
    @Expose
    @SerializedName("courseName")
    val courseName: String,
    @Expose
    @SerializedName("courseNum")
    val courseNum: String,
    @Expose
    @SerializedName("deptAcro")
    val deptAcro: String,
    @Expose
    @SerializedName("numDocs")
    val numDocs: String,
    @Expose
    @SerializedName("numQa")
    val numQa: String,
    @Expose
    @SerializedName("schoolId")
    val schoolId: String,
    @Expose
    @SerializedName("schoolName")
    val schoolName: String,
    @Expose
    @SerializedName("totalContent")
    val totalContent: Int,
    @Expose
    @SerializedName("url")
    val url: String,
    @Expose
    @SerializedName("verified")
    val verified: String
) {
    /**
     * Copies six fields as they are, so numDocs and numQa stay strings; courseName, courseNum,
     * deptAcro, totalContent, url and verified are dropped.
     */
    fun toRelatedCourseObject(): RelatedCourseObject = RelatedCourseObject(
            courseId = this.courseId,
            combinedName = this.combinedName,
            schoolName = this.schoolName,
            schoolId = this.schoolId,
            numDocs = this.numDocs,
            numQa = this.numQa
    )
}
