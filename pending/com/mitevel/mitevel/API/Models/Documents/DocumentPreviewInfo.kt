package com.mitevel.mitevel.API.Models.Documents

import B9.a_2
import B9.c_2
import app.question.model.DocumentPreviewInfoObject

data class DocumentPreviewInfo(
    @a_2
    @c_2("split_images") val splitImages: List<String>
) {
    /**
     * Passes the split image list through as the object's only content.
     */
    fun toDocumentPreviewInfoObject() : DocumentPreviewInfoObject {
        return DocumentPreviewInfoObject(splitImages)
    }
}
