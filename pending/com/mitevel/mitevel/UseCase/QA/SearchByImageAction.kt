package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.DataSource.Remote.SearchRemoteSource
import com.mitevel.mitevel.UseCase.Search.UploadCroppedPicture
import java.io.File

class SearchByImageAction(private val imageSearchUseCase: ImageSearchUseCase, private val croppedImage: File) {
    /**
     * @see SearchRemoteSource.fetchSimilarQuestions DEPENDENCY
     * @see safeApiCall DEPENDENCY
     * Runs UploadCroppedPicture with the cropped image.
     * If successful and a value is returned, uses it to
     * call fetchSimilarQuestions() to get a list of similar questions.
     * Otherwise returns null.
     */
    suspend operator fun invoke(): List<*>? {
        // The upload must succeed before the similar-questions search runs, because its data is
        // the search input.
        val result = safeApiCall(UploadCroppedPicture(imageSearchUseCase.getOCRTextUseCase, croppedImage))

        return when (result) {
            is Result.Success -> {
                // A success with null data returns null, the same as an error, so callers cannot
                // tell the two apart.
                result.data?.let {
                    (imageSearchUseCase.aaqRepository.c as SearchRemoteSource).fetchSimilarQuestions(it)
                }
            }
            is Result.Error -> null
        }
    }
}
