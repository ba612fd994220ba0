/*
 * Gson fills the nullable id and name from schoolId and schoolName, and selected starts false.
 * toUIObject copies all three into a SchoolSuggestionResult, so set selected before calling it.
 */
package com.mitevel.mitevel.API.Models.SearchAutocomplete

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult

data class SchoolSuggestionInfo (
  @Expose
  @SerializedName("schoolId")
  var id: Long? = null,

  @Expose
  @SerializedName("schoolName")
  var name: String? = null,
) {
  /**
   * Declared in the class body, so data-class equals, hashCode and copy ignore it.
   */
  var selected: Boolean = false

  fun toUIObject(): SchoolSuggestionResult {
    return SchoolSuggestionResult(id, name, selected)
  }
}
