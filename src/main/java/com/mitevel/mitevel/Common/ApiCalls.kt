package com.mitevel.mitevel.Common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

object ApiCalls {

/**
 * Safe API Call, catching ApiExceptions and other exceptions and returning them
 * as ErrorResults. This should be used on API calls
 */
@JvmStatic
suspend fun <T> safeApiCall(block: suspend () -> T): Result<T> =
    withContext(Dispatchers.IO) {
        try {
            Result.Success(block())
        } catch (e: ApiException) {
            val errorCode = e.errorCode
            val errorMessage = e.errorMessage
            Result.Error(errorCode, errorMessage)
        } catch (e: Exception) {
            // Non-API failures carry no error code; only the exception message, possibly null, is
            // kept.
            val errorCode = null
            val errorMessage = e.message
            Result.Error(errorCode, errorMessage)
        }
    }

/**
 * Unwraps a Response. If there is no response or the call returned unsuccessfully, an
 * ApiException is thrown. The body is returned as the declared type T; a successful call with no
 * body (such as a 204) still gives null.
 */
@JvmStatic
@Suppress("UNCHECKED_CAST")
suspend fun <T> unwrapResponse(block: suspend () -> Response<T>?): T {
    val response = block()
    // A null response or a status outside 200-299 throws.
    if (response == null || !response.raw().isSuccessful) {
        throw ApiException(response)
    }
    return response.body() as T
}
}
