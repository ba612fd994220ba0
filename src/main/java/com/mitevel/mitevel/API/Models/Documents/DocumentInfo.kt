package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.API.Models.CourseDAO
import com.mitevel.mitevel.API.Models.Metadata
import com.mitevel.mitevel.Models.CourseFilter
import com.mitevel.mitevel.Models.Documents.Document
import java.util.Date

data class DocumentInfo(
        @Expose
        @SerializedName("db_filename") val documentId: Long?,
        @Expose
        @SerializedName("title") val title: String?,
        @Expose
        @SerializedName("type") val type: String?,
        @Expose
        @SerializedName("username") val username: String?,
        @Expose
        @SerializedName("course") val course: CourseDAO?,
        @Expose
        @SerializedName("description") val description: String?,
        @Expose
        @SerializedName("thumbnail") val thumbnail: String?,
        @Expose
        @SerializedName("thumbnail_on_error") val thumbnailOnError: String?,
        @Expose
        @SerializedName("document_pages") val documentPages: DocumentPages?,
        @Expose
        @SerializedName("metadata") val metadata: Metadata?,
        @Expose
        @SerializedName("doc_date") val docDate: Date?,
        @Expose
        @SerializedName("filehash") val filehash: String?,
        var deepLinkId: String? = null,
        @Expose
        @SerializedName("has_answers") val hasAnswers: Boolean = false,
        @Expose
        @SerializedName("resource_url") val resourceUrl: String) {


    /**
     * Nothing is cached; each call makes a new Document and CourseFilter from the current property
     * values.
     */
    fun toDocument(): Document {
        val document = Document()
        document.id = documentId ?: 0L
        document.setHasAnswers(hasAnswers)
        val courseObject = CourseFilter()
        // With no course, courseId and schoolId are 0 and school is "", while department, number,
        // professor, term and year stay null.
        courseObject.courseId = course?.canonicalCourseId ?: 0
        courseObject.schoolId = course?.schoolId ?: 0
        courseObject.school = course?.schoolName ?: ""
        courseObject.department = course?.deptAcro
        courseObject.courseNumber = course?.courseNum
        courseObject.professor = course?.professor
        courseObject.term = course?.term
        // Year is turned into a string, for example 2021 becomes "2021", and a missing year stays
        // null.
        courseObject.year = course?.year?.toString()
        document.course = courseObject
        document.title = title
        document.summary = description
        // Type comes from metadata.typeMl, not from the top-level type property, so it is null
        // whenever metadata is null.
        document.type = metadata?.typeMl
        document.username = username;
        document.previewUrl = thumbnail
        document.backupPreviewUrl = thumbnailOnError
        document.uploadDate = docDate
        if (metadata != null) {
            // Downloads count as unlocks only when unlocks is exactly 0. For example, unlocks 0
            // with downloads 12 gives 12, while unlocks 5 gives 5.
            document.numUnlocks = if (metadata.unlocks == 0L) metadata.downloads else metadata.unlocks
            document.numViews = metadata.views
            document.numPages = metadata.pageCount
            document.numLikes = metadata.helpfuls
        }
        document.fileHash = filehash

        document.resourceUrl = resourceUrl
        return document
    }

    data class DocumentPages(
        @Expose
        @SerializedName("page_count") val pageCount: Int
    )

}
