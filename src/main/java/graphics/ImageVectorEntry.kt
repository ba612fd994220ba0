/*
 * Pairs an ImageVector with an integer of config flags, using data-class equality.
 */
package graphics

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int,
)
