/*
 * Sends the cropped picture file to extractOcrText and returns whatever it produces.
 */
package com.mitevel.mitevel.UseCase.Search

import androidx.compose.ui.node.j0_2
import java.io.File

class UploadCroppedPicture(val aaqRepository: j0_2)
{
    suspend operator fun invoke(croppedPicture: File)
    = aaqRepository.c.extractOcrText(croppedPicture)
}
