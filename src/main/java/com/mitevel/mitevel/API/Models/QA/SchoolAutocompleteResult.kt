/*
 * Gson model of one school autocomplete match: a numeric id and a name, each null when absent.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SchoolAutocompleteResult {
    @Expose
    @SerializedName("schoolId")
    var schoolId: Long? = null

    @Expose
    @SerializedName("schoolName")
    var schoolName: String? = null

}
