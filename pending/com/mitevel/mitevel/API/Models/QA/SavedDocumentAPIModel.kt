package com.mitevel.mitevel.API.Models.QA

import json.ApiModel
import json.JsonKey

/**
 * The JSON key is "dbFilename" with a lower-case n, unlike the property name. Every field starts
 * null, so any of them may stay null.
 */
data class SavedDocumentAPIModel(
    @field:JsonKey("dbFilename")
    @field:ApiModel
    var dbFileName: String? = null,

    @field:JsonKey("status")
    @field:ApiModel
    var status: String? = null,

    @field:JsonKey("documentType")
    @field:ApiModel
    var documentType: String? = null,

    @field:JsonKey("title")
    @field:ApiModel
    var title: String? = null,

    @field:JsonKey("deptCourse")
    @field:ApiModel
    var deptCourse: String? = null,

    @field:JsonKey("school")
    @field:ApiModel
    var school: String? = null,

    @field:JsonKey("thumbnailUrl")
    @field:ApiModel
    var thumbnailUrl: String? = null,

    @field:JsonKey("documentUrl")
    @field:ApiModel
    var documentUrl: String? = null
)
