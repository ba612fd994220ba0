/*
 * Request body for deleting all solver history questions; bookmarks are removed too unless set to
 * false.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteAllSolverHistoryQuestionsRequestBody {
    @SerializedName("shouldRemoveBookmarks")
    @Expose
    var shouldRemoveBookmarks: Boolean = true
}
