package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.UserRepository
import com.mitevel.mitevel.Repositories.FileRepository

class FileNamesUseCase(
    val fileRepository: FileRepository,
    val userRepository: UserRepository
) {
    // Fetch non-empty file names
    suspend fun getNonEmptyFileNames(): List<String> {
        // Null and empty queries are dropped, so the `!!` in `map` cannot throw.
        return userRepository.getRecentSearches()
            .filter { !it.imagePath.isNullOrEmpty() }
            .map { it.imagePath!! }
    }

    suspend fun cacheFileNames() {
        val fileNames = getNonEmptyFileNames()
        // An empty list still reaches `clearImageFiles`, so no image file is kept then.
        fileRepository.clearImageFiles(fileNames)
    }
}
