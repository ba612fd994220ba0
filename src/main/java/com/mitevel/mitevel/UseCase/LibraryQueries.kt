/*
 * Wraps the saved-questions query in a suspend lambda that runs later.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.SavedContentRepository

class LibraryQueries(
    val libraryRepository: SavedContentRepository
) {
    /**
     * Nothing is queried until the returned lambda is invoked.
     */
    fun fetchLibraryItems(types: List<String>, limit: Int, offset: Int) = suspend {
        libraryRepository.getSavedQuestions(types, limit, offset)
    }
}
