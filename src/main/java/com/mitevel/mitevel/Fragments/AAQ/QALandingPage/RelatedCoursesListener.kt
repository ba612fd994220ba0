/*
 * Callback through which a related-courses list reports the tapped course.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import com.mitevel.mitevel.Models.QA.RelatedCourseObject

interface RelatedCoursesListener {
    fun onRelatedCourseClicked(relatedCourseObject: RelatedCourseObject)
}
