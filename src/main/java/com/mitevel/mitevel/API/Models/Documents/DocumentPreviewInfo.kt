/*
 * Holds the list of split page image strings parsed from JSON and passes it unchanged to the app's
 * preview model.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject

data class DocumentPreviewInfo(
    @Expose
    @SerializedName("split_images") val splitImages: List<String>
) {
    /**
     * Passes the same list reference through to the app's preview model.
     */
    fun toDocumentPreviewInfoObject() : DocumentPreviewInfoObject {
        return DocumentPreviewInfoObject(splitImages)
    }
}
