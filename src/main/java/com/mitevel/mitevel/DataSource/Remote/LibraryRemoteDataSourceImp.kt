/*
 * Fetches the user's saved questions and saved documents for the dashboard. It passes the filter
 * types and paging values unchanged to the injected library service. Each request runs inside
 * safeApiCall.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.QA.SavedDocumentAPIModel
import com.mitevel.mitevel.API.Models.QA.SavedQuestionAPIModel
import com.mitevel.mitevel.API.Services.LibraryServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import javax.inject.Inject

class LibraryRemoteDataSourceImp @Inject constructor(
    override val libraryServiceKotlin: LibraryServiceKotlin
) : LibraryRemoteDataSource {

    /**
     * The types, limit and offset go through untouched, so any paging rule, such as a zero limit,
     * is whatever the service applies.
     */
    override suspend fun getDashboardQuestions(
        types: MutableList<String>,
        limit: Int,
        offset: Int
    ): Array<SavedQuestionAPIModel> = safeApiCall {
        libraryServiceKotlin.getUserSavedQuestions(types, limit, offset)
    }

    override suspend fun getDashboardDocuments(
        types: MutableList<String>,
        limit: Int,
        offset: Int
    ): Array<SavedDocumentAPIModel> = safeApiCall {
        libraryServiceKotlin.getUserSavedDocuments(types, limit, offset)
    }
}
