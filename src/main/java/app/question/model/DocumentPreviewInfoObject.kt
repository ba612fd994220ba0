/*
 * Holds split images; label, enabled and index stay outside data-class equality.
 */
package app.question.model

data class DocumentPreviewInfoObject(
    val splitImages: List<String>
) {
    var label: String? = null
    var enabled: Boolean? = null
    var index: Int? = null
}
