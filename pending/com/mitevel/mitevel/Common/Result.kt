package com.mitevel.mitevel.Common

/**
 * Class representing the result of an operation using sealed class
 */
sealed class Result<out T: Any>{
    class Success<out T: Any>(val data: T): Result<T>()
    /**
     * errorCode stays null for failures that carry no HTTP response.
     */
    class Error<out T: Any>(val errorCode: Int? = null, val errorMessage: String?): Result<T>()
}
