/*
 * Carries question history and bookmarks for a screen; responseCode defaults to 200.
 */
package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.API.Models.QA.SolverHistoryQuestion

class SolverHistoryEvent(var questionHistory: ArrayList<SolverHistoryQuestion>?, var bookmarks: ArrayList<SolverHistoryQuestion>?, var screen: String?) {
    var responseCode: Int? = 200

    /**
     * Error path: both lists are null and responseCode is as given.
     */
    constructor(screen: String?, responseCode: Int?):this(null, null, screen) {
        this.responseCode = responseCode
    }

}
