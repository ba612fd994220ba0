/*
 * Pairs an Attachment with its URL from the same JSON object, and gives a link that always has a
 * scheme.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import android.webkit.URLUtil

/**
 * attachmentUrl is computed on each read, so changes to url show at once.
 */
data class AttachmentDetail(
        @Expose @SerializedName("attachment")
        var attachment: Attachment,

        @Expose @SerializedName("url")
        var url: String
) {
    // URLs without a network scheme get an "https:" prefix
    val attachmentUrl: String
        get() = if (URLUtil.isNetworkUrl(url)) url else "https:$url"
}
