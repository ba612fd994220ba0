/*
 * Holds one saved document record that Gson maps from or to JSON. All text fields are nullable,
 * and id falls back to 0 when its key is absent.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavedDocumentAPIModel(
    @field:SerializedName("dbFilename")
    @field:Expose
    var dbFileName: String? = null,

    @field:SerializedName("status")
    @field:Expose
    var status: String? = null,

    @field:SerializedName("documentType")
    @field:Expose
    var documentType: String? = null,

    @field:SerializedName("title")
    @field:Expose
    var title: String? = null,

    @field:SerializedName("deptCourse")
    @field:Expose
    var deptCourse: String? = null,

    @field:SerializedName("school")
    @field:Expose
    var school: String? = null,

    @field:SerializedName("thumbnailUrl")
    @field:Expose
    var thumbnailUrl: String? = null,

    @field:SerializedName("documentUrl")
    @field:Expose
    var documentUrl: String? = null,

    @field:SerializedName("id")
    @field:Expose
    var id: Int = 0
)
