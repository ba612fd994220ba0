/*
 * Wraps the saved-documents page query in a suspend lambda built from captured arguments.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.SavedContentRepository

class LibraryUseCases(
    val libraryRepository: SavedContentRepository
) {
    /**
     * The result must be invoked inside a coroutine.
     */
    fun fetchLibraryPage(types: List<String>, limit: Int, offset: Int) = suspend {
        libraryRepository.getSavedDocuments(types, limit, offset)
    }
}
