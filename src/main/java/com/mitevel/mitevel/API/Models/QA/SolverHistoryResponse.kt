/*
 * Holds the two lists of a solver history reply, past questions and bookmarks, each starting
 * empty.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SolverHistoryResponse {
    @SerializedName("history")
    @Expose
    var questionHistory = ArrayList<SolverHistoryQuestion>()

    @SerializedName("bookmarks")
    @Expose
    var bookmarks = ArrayList<SolverHistoryQuestion>()
}
