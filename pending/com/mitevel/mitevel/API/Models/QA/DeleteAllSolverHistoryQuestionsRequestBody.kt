package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2

class DeleteAllSolverHistoryQuestionsRequestBody {
    /**
     * Defaults to true, so bookmarks are removed unless a caller sets false.
     */
    @c_2("shouldRemoveBookmarks")
    @a_2
    var shouldRemoveBookmarks: Boolean = true
}
