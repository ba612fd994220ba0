/*
 * Carries course autocomplete results for a screen; the results constructor always marks success,
 * while the other constructor takes success from the caller.
 */
package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults

class CourseAutocompleteEvent {
    var success = false
    var courseAutocompleteResults: CourseAutocompleteResults? = null
    var screen: String?

    constructor(courseAutocompleteResults: CourseAutocompleteResults, screen: String) {
        this.success = true
        this.courseAutocompleteResults = courseAutocompleteResults
        this.screen = screen
    }

    /**
     * Leaves courseAutocompleteResults null whatever success is passed, so readers should
     * null-check it.
     */
    constructor(screen: String, success: Boolean) {
        this.screen = screen
        this.success = success
    }
}
