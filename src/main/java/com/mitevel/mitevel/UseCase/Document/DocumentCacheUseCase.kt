/*
 * Runs the document unlock call through ApiCalls.safeApiCall and returns its Result. Only when
 * that result is a success does it record the document as unlocked content in the RealmManager
 * rating component and then call userRepository.useUnlock.
 */
package com.mitevel.mitevel.UseCase.Document

import app.dispatch2.RealmManager
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.UnlockDocumentContinuation
import com.mitevel.mitevel.Repositories.UserRepository

class DocumentCacheUseCase(
    val documentRepository: DocumentRemoteDataSource,
    val userRepository: UserRepository
) {
    suspend fun fetchAndCacheDocument(documentId: Long): Result<*> {
        val result = ApiCalls.safeApiCall {
            val data = UnlockDocumentContinuation(
                documentRepository,
                documentId
            )

            val unwrapData = data()

            unwrapData

        }
        // Any result other than Result.Success is returned unchanged, with no local bookkeeping.
        if (result is Result.Success) {

            // ratingComponent must be set by this point: if it is null, the `!!` throws after the
            // remote unlock has succeeded, and useUnlock is never reached.
            RealmManager.getInstance().ratingComponent!!.addUnlockedContent(documentId, "document")
            userRepository.useUnlock()
        }
        return result
    }
}
