/*
 * Holds the serializable body of a search request, where every field except query has a default;
 * Filters nests Course, and offset and trigger stay mutable so a caller can change them on an
 * existing instance.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SearchRequestParams(
    val client: String = "android",
    val filters: Filters = Filters(),
    val limit: Int = 20,
    var offset: Int = 0,
    val query: String,
    val resultVersion: Int = 3,
    val searchId: Long? = null,
    @Transient
    val searchKey:String? = null,
    val sort: String = "relevancy",
    val source:String?=null,
    var trigger: String = "android_app",
    val view: String = "list_m"
) {
    @Serializable
    data class Filters(
         var course: Course = Course(),
         var docType: List<String> = listOf(),
         var type: List<String> = listOf()
    )
    /**
     * Both ids default to null, so an empty Course adds no course or school restriction.
     */
    @Serializable
    data class Course(
         var courseId: Long? = null,
         var schoolId: Long? = null
    )

}
