/*
 * Defers a saved-questions request, and each invoke passes the stored types, limit and offset to
 * the library service.
 */
package com.mitevel.mitevel.DataSource.Remote

class GetUserSavedQuestionsCall(
        private val dataSource: LibraryRemoteDataSource,
        private val types: List<String>,
        private val limit: Int,
        private val offset: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return dataSource.libraryServiceKotlin.getUserSavedQuestions(types, limit, offset)
    }
}
