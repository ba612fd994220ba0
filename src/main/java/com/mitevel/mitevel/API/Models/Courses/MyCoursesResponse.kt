package com.mitevel.mitevel.API.Models.Courses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import java.util.Date

/**
 * Represents the MyCourses response.
 *
 *
 * Note: Uncategorized itself isn't a "real course" in the normal
 * sense, so we handle it separately. Its counts come in the metadata
 * rather than in the rows.
 */
open class MyCoursesResponse {
    @field:Expose
    @field:SerializedName("next")
    var nextPageUrl: String? = null
        private set

    @field:Expose
    @field:SerializedName("metadata")
    private var uncategorizedMetadata: UncategorizedMetadata? = null

    @field:Expose
    @field:SerializedName("rows")
    var courses: MutableList<Course> = ArrayList()
        private set

    fun getMetadata(): UncategorizedMetadata? {
        return uncategorizedMetadata
    }

    /**
     * Retrieves the "course" representing the uncategorized folder. This
     * always uses the same id (0).
     *
     * @return a pseudo-course for the uncategorized content.
     */
    fun getUncategorizedFolder(): Course {
        // A new Course is built on every call, so changes to it never reach this response.
        val course = Course()
        course.courseId = 0
        // Throws if the response had no metadata, so call this only when getMetadata() is
        // non-null.
        course.unarchivedContentCount = getMetadata()!!.unarchivedContentCount
        course.archivedContentCount = getMetadata()!!.archivedContentCount
        // Throws unless the application context was set before this call.
        val context = MyApplication.appContext!!
        course.name = context.getString(R.string.uncategorized)
        course.subtitle = context.getString(R.string.content_not_assigned_to_a_course)
        // Set to the time of the call, so each call gets a different timestamp.
        course.setLastModifiedOn(Date())
        return course
    }

    /**
     * Represents the metadata object which is returned regarding which
     * uncategorized content is present.
     */
    open inner class UncategorizedMetadata {
        @field:Expose
        @field:SerializedName("archived_count")
        var archivedContentCount = 0
            private set

        @field:Expose
        @field:SerializedName("content_count")
        var unarchivedContentCount = 0
            private set
    }
}
