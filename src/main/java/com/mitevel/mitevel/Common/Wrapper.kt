package com.mitevel.mitevel.Common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Helper function to safely execute an operation on a background thread
 * And wrap the result in a Result class
 */
@Suppress("UNCHECKED_CAST")
suspend inline fun <T: Any> runOnIOThread(crossinline function: suspend () -> T?): Result<T> {
    return withContext(Dispatchers.IO){
        try {
            // A block that gives null (a 204, a lookup with no answer) still succeeds.
            Result.Success(function() as T)
        } catch (exception: CHException){
            // Caught before Exception so the HTTP code and error body text are kept.
            Result.Error(exception.errorCode, exception.errorMessage)
        } catch (exception: Exception){
            // Any other exception keeps only its message, so errorCode is null.
            Result.Error(errorMessage = exception.message)
        }
    }
}

/**
 * Executes the call and returns the response body as the declared type T, throwing CHException if
 * the response is unsuccessful
 */
@Suppress("UNCHECKED_CAST")
suspend inline fun <T: Any> safeApiCall(call: suspend () -> Response<T>): T {
    val response = call()
    if (response == null || !response.isSuccessful) {
        throw CHException(response)
    }
    // Can be null on success, such as a 204 with no body.
    return response.body() as T
}
