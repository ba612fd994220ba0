/*
 * Fetches saved dashboard documents by passing types, limit and offset unchanged to the library
 * repository's remote call.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Library.SavedDocument
import com.mitevel.mitevel.Repositories.LibraryRepository
import javax.inject.Inject

class GetDashboardDocumentsUseCase @Inject constructor(
    private val libraryRepository: LibraryRepository
) {

    suspend operator fun invoke(
        types: List<String>,
        limit: Int,
        offset: Int
    ): Result<List<SavedDocument>> {
        // runOnIOThread wraps the repository's list, so a caller gets a Result rather than the
        // bare list.
        return runOnIOThread {
            libraryRepository.getRemoteDashboardDocuments(types, limit, offset)
        }
    }
}
