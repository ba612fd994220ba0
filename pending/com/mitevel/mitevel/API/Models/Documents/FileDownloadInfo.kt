package com.mitevel.mitevel.API.Models.Documents

import B9.a_2
import B9.c_2
import com.mitevel.mitevel.Models.QA.FileDownloadInfoObject

data class FileDownloadInfo (
        @a_2
        @c_2("url") val url: String? = null,
        @a_2
        @c_2("salt") val salt: String? = null) {
    /**
     * Either field may be absent and then passes through as null.
     */
    fun toFileDownloadInfoObject(): FileDownloadInfoObject {
        return FileDownloadInfoObject(url, salt)
    }
}
