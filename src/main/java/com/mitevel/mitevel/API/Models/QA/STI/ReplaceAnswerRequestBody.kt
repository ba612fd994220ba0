/*
 * Request body whose single flag is sent as "check"; it is false unless set.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReplaceAnswerRequestBody {
    @Expose
    @SerializedName("check")
    var isCallForCheck: Boolean = false
}
