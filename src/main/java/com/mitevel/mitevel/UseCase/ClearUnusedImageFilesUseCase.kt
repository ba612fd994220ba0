/*
 * Collects the image paths saved with the user's recent searches and passes that list to the file
 * repository's clearImageFiles.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.FileRepository
import com.mitevel.mitevel.Repositories.UserRepository
import javax.inject.Inject

class ClearUnusedImageFilesUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke() {
        val usedImagePaths = fetchImagePathsFromRecentSearches()
        fileRepository.clearImageFiles(usedImagePaths)
    }

    /**
     * Null and empty paths are filtered out first, so the !! in the map cannot throw; with no
     * recent searches an empty list is passed on.
     */
    private suspend fun fetchImagePathsFromRecentSearches() =
        userRepository.getRecentSearches()
            .filter { !it.imagePath.isNullOrEmpty() }
            .map { it.imagePath!! }
            .toMutableList()
}
