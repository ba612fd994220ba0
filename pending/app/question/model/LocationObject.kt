/*
 * Serializable bounding box: position, size and the page it sits on.
 */
package app.question.model

import java.io.Serializable

data class LocationObject(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val page: DocumentPage
) : Serializable
