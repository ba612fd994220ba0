/*
 * Carries an optional success flag; it is null when the response has no such key.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClarifyOrResolveQuestionResponse {
    @Expose
    @SerializedName("success")
    var success: Boolean? = null
}
