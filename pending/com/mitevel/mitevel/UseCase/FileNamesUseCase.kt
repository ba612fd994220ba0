package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.DataSource.Local.PathFilter
import com.mitevel.mitevel.Repositories.UserRepository
import app.library.FileRepository

class FileNamesUseCase(
    val fileRepository: FileRepository,
    val userRepository: UserRepository
) {
    // Fetch non-empty file names
    suspend fun getNonEmptyFileNames(): List<String> {
        // Null and empty queries are dropped, so the `!!` in `map` cannot throw.
        return userRepository.clearLocalData()
            .filter { !it.query.isNullOrEmpty() }
            .map { it.query!! }
    }

    suspend fun cacheFileNames() {
        val fileNames = getNonEmptyFileNames()
        // An empty list still reaches `applyFilter`, replacing whatever filter was set before.
        fileRepository.contextWrapperFactory.applyFilter(PathFilter(fileNames, 0))
    }
}
