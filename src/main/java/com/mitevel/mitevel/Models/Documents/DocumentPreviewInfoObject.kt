/*
 * Split image strings plus nullable header fields filled after construction.
 */
package com.mitevel.mitevel.Models.Documents

data class DocumentPreviewInfoObject(
        val splitImages: List<String>
){
    /**
     * Body properties, so equals, hashCode and copy skip them.
     */
    var documentTitle: String? = null
    var hasSolutions: Boolean? = null
    var answerCount: Int? = null
}
