/*
 * Holds a wait time in minutes read by Gson; it stays null when the JSON omits it.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QAWaitTime {
    @Expose
    @SerializedName("minutes")
    var minutes: Long? = null
}
