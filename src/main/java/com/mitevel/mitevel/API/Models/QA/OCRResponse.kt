package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Text read from a question photo by the OCR endpoint; null when nothing was read.
 */
class OCRResponse {
    @Expose
    @SerializedName("text")
    var text: String? = null
}
