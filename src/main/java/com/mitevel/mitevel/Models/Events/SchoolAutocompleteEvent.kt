/*
 * Carries school autocomplete results for a screen; the list is non-null, since the failure
 * constructor supplies an empty list and the results constructor always marks success.
 */
package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.API.Models.QA.SchoolAutocompleteResult

class SchoolAutocompleteEvent {
    var success = false
    var schoolAutocompleteResults:List<SchoolAutocompleteResult>
    var screen: String?

    constructor(screen: String, success: Boolean) {
        // to avoid a null exception this will return the empty arraylist
        this.schoolAutocompleteResults = ArrayList<SchoolAutocompleteResult>()
        this.screen = screen
        this.success = success
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through here.
     */
    constructor(schoolAutocompleteResult: List<SchoolAutocompleteResult>, screen: String) {
        schoolAutocompleteResults = ArrayList<SchoolAutocompleteResult>()
        success = true
        this.schoolAutocompleteResults = schoolAutocompleteResult
        this.screen = screen
    }
}
