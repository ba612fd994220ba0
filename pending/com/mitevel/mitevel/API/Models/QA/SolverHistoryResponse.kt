package com.mitevel.mitevel.API.Models.QA

import json.ApiModel
import json.JsonKey

import java.util.ArrayList

class SolverHistoryResponse {
    /**
     * Both lists start empty, not null, so callers can iterate them directly.
     */
    @JsonKey("history")
    @ApiModel
    var questionHistory = ArrayList<SolverHistoryQuestion>()

    @JsonKey("bookmarks")
    @ApiModel
    var bookmarks = ArrayList<SolverHistoryQuestion>()
}
