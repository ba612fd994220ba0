/*
 * Maps JSON for a crop rectangle and the size and number of its page onto Kotlin properties via
 * Gson.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Location(
        @field:Expose
        @field:SerializedName("crop_height")
        val cropHeight: Int,

        @field:Expose
        @field:SerializedName("crop_width")
        val cropWidth: Int,

        @field:Expose
        @field:SerializedName("crop_x")
        val cropX: Int,

        @field:Expose
        @field:SerializedName("crop_y")
        val cropY: Int,

        @field:Expose
        @field:SerializedName("page_height")
        val pageHeight: Int,

        @field:Expose
        @field:SerializedName("page_num")
        val pageNum: Int,

        @field:Expose
        @field:SerializedName("page_width")
        val pageWidth: Int
)
