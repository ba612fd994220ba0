package com.mitevel.mitevel.API.Models.Documents

import serialization.ApiModel
import serialization.JsonKey

/**
 * Every field is a non-null Int read from the snake_case key in its JsonKey; the crop box and the
 * page size arrive together.
 */
data class Location(
        @field:ApiModel
        @field:JsonKey("crop_height")
        val cropHeight: Int,

        @field:ApiModel
        @field:JsonKey("crop_width")
        val cropWidth: Int,

        @field:ApiModel
        @field:JsonKey("crop_x")
        val cropX: Int,

        @field:ApiModel
        @field:JsonKey("crop_y")
        val cropY: Int,

        @field:ApiModel
        @field:JsonKey("page_height")
        val pageHeight: Int,

        @field:ApiModel
        @field:JsonKey("page_num")
        val pageNum: Int,

        @field:ApiModel
        @field:JsonKey("page_width")
        val pageWidth: Int
)
