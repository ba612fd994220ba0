/*
 * Holds the two dependencies that SearchByImageAction reads for image searches.
 */
package com.mitevel.mitevel.UseCase.QA

import androidx.compose.ui.node.j0_2
import com.mitevel.mitevel.UseCase.Search.AaqContext

class ImageSearchUseCase(
    val aaqRepository: j0_2,
    val getOCRTextUseCase: AaqContext
) {
}
