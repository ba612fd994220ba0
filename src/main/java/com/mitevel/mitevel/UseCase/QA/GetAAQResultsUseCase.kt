/*
 * Runs OCR on a cropped image file and, when text comes back, looks up similar questions with that
 * text.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.AAQRepository
import com.mitevel.mitevel.UseCase.Search.GetOCRTextUseCase
import java.io.File
import javax.inject.Inject

class GetAAQResultsUseCase @Inject constructor(private val aaqRepository: AAQRepository, private val getOCRTextUseCase: GetOCRTextUseCase) {
    suspend operator fun invoke(croppedImage: File) = runOnIOThread {
            when(val result = getOCRTextUseCase(croppedImage)) {
                is Result.Success -> {
                    // A Success with null text also yields null, without calling the repository.
                    result.data?.let { aaqRepository.getSimilarQuestions(it) }
                }
                is Result.Error -> {
                    // OCR errors also become null, so callers cannot tell a failure from an empty
                    // result.
                    null
                }
            }
        }
}
