/*
 * Holds a download url and salt from the API, both defaulting to null, and copies them into
 * FileDownloadInfoObject.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.QA.FileDownloadInfoObject

data class FileDownloadInfo (
        @Expose
        @SerializedName("url") val url: String? = null,
        @Expose
        @SerializedName("salt") val salt: String? = null) {
    /**
     * Passes url and salt through as they are, including nulls.
     */
    fun toFileDownloadInfoObject(): FileDownloadInfoObject {
        return FileDownloadInfoObject(url, salt)
    }
}
