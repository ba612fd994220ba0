package com.mitevel.mitevel.Models.Library

/**
 * Every field but id is nullable, so consumers must handle any missing value.
 */
data class SavedDocument(
    val dbFilename: String?,
    val status: String?,
    val documentType: String?,
    val title: String?,
    val deptCourse: String?,
    val school: String?,
    val thumbnailUrl: String?,
    val documentUrl: String?,
    val id: Int
)
