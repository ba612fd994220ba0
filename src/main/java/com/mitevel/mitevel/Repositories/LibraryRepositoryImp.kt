/*
 * Fetches dashboard pages from the remote library source and converts each raw item into a model
 * through SavedContentMapper.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Remote.LibraryRemoteDataSource
import com.mitevel.mitevel.Mapper.SavedContentMapper
import com.mitevel.mitevel.Models.Library.SavedDocument
import com.mitevel.mitevel.Models.Library.SavedQuestion
import javax.inject.Inject

class LibraryRepositoryImp @Inject constructor(
    private val libraryRemoteDataSource: LibraryRemoteDataSource,
    private val savedContentMapper: SavedContentMapper
) : LibraryRepository {
    override suspend fun getRemoteDashboardDocuments(
        types: List<String>,
        limit: Int,
        offset: Int
    ): List<SavedDocument>? {
        // toMutableList always builds a new list, so the remote source gets a copy and no change
        // it makes reaches the caller's types.
        return libraryRemoteDataSource.getDashboardDocuments(
            types.toMutableList(),
            limit,
            offset
        )?.map {
            // A null page from the remote source yields null through ?.map. If the mapper returns
            // null for any item, !! throws and the whole page is lost: one bad item out of 20
            // fails all 20.
            savedContentMapper.transformSavedDocumentAPIResponseToSavedDocumentModel(
                response = it
            )!!
        }
    }

    override suspend fun getRemoteDashboardQuestions(
        types: List<String>,
        limit: Int,
        offset: Int
    ): List<SavedQuestion>? {
        return libraryRemoteDataSource.getDashboardQuestions(
            types.toMutableList(),
            limit,
            offset
        )?.map {
            savedContentMapper.transformSavedQuestionAPIResponseToSavedQuestionModel(
                response = it
            )!!
        }
    }

}
