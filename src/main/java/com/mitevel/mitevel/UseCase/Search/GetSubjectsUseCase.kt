/*
 * Loads the whole subject taxonomy from SchoolRepository inside runOnIOThread; it takes no
 * arguments and keeps no cache, so each call asks the repository again.
 */
package com.mitevel.mitevel.UseCase.Search

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.Search.Subject
import com.mitevel.mitevel.Repositories.SchoolRepository
import javax.inject.Inject

class GetSubjectsUseCase @Inject constructor(
    private val repository: SchoolRepository
) {
    suspend operator fun invoke(): Result<List<Subject>> =
        runOnIOThread {
            repository.getSubjectTaxonomy()
        }
}
