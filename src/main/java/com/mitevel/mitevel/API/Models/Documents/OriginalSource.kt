/*
 * Holds one question id, read from the camelCase JSON key questionId.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OriginalSource(
        @field:Expose
        @field:SerializedName("questionId")
        val questionId: Long
)
