package com.mitevel.mitevel.API

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * MathPix /v3/latex request: the image as a base64 data URL.
 */
data class MaxPixRequest(
    @Expose @SerializedName("src") val src: String
)
