/*
 * Gson model whose bucket field stays 0 when the response omits it.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BucketResponse {
    @Expose
    @SerializedName("bucket")
    var bucket = 0
}
