/*
 * Fetches saved dashboard questions by passing types, limit and offset unchanged to the library
 * repository's remote call.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Library.SavedQuestion
import com.mitevel.mitevel.Repositories.LibraryRepository
import javax.inject.Inject

class GetDashboardQuestionsUseCase @Inject constructor(
    private val libraryRepository: LibraryRepository
) {

    suspend operator fun invoke(
        types: List<String>,
        limit: Int,
        offset: Int
    ): Result<List<SavedQuestion>> {
        // runOnIOThread wraps the repository's list, so a caller gets a Result rather than the
        // bare list.
        return runOnIOThread {
            libraryRepository.getRemoteDashboardQuestions(types, limit, offset)
        }
    }
}
