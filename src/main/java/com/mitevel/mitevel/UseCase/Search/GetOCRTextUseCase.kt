/*
 * Sends a cropped picture file to AAQRepository for text recognition inside runOnIOThread and
 * returns the recognised text as a Result of String.
 */
package com.mitevel.mitevel.UseCase.Search

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.AAQRepository
import java.io.File
import javax.inject.Inject

class GetOCRTextUseCase @Inject constructor(
    private val aaqRepository: AAQRepository
) {
    suspend operator fun invoke(croppedPicture: File): Result<String> {
        return runOnIOThread {
            aaqRepository.getOCRText(croppedPicture)
        }
    }
}
