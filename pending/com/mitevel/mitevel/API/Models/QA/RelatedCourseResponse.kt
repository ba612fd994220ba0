package com.mitevel.mitevel.API.Models.QA

import json.ApiModel
import json.JsonKey

import com.mitevel.mitevel.Models.QA.RelatedCourseObject

data class RelatedCourseResponse(
    @ApiModel
    @JsonKey("combinedName")
    val combinedName: String,
    @ApiModel
    @JsonKey("courseId")
    val courseId: String,
    @ApiModel
    @JsonKey("courseName")
    val courseName: String,
    @ApiModel
    @JsonKey("courseNum")
    val courseNum: String,
    @ApiModel
    @JsonKey("deptAcro")
    val deptAcro: String,
    @ApiModel
    @JsonKey("numDocs")
    val numDocs: String,
    @ApiModel
    @JsonKey("numQa")
    val numQa: String,
    @ApiModel
    @JsonKey("schoolId")
    val schoolId: String,
    @ApiModel
    @JsonKey("schoolName")
    val schoolName: String,
    @ApiModel
    @JsonKey("totalContent")
    val totalContent: Int,
    @ApiModel
    @JsonKey("url")
    val url: String,
    @ApiModel
    @JsonKey("verified")
    val verified: String
) {
    /**
     * Keeps only the ids, the combined and school names, and the two counts. Course number,
     * department, url, verified and totalContent are dropped. numDocs and numQa stay strings,
     * unparsed.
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
