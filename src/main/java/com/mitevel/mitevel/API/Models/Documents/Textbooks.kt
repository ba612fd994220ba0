/*
 * Gson model that reads a JSON object's "textbooks" array into a list of RelatedTextBookResponse
 * entries.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.mitevel.mitevel.API.Models.QA.RelatedTextBookResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Textbooks (
    @Expose
    @SerializedName("textbooks")
    val textbooks: List<RelatedTextBookResponse>
)
