package com.mitevel.mitevel.Common

/**
 * Class representing the result of an operation using sealed class
 */
sealed class Result<out T>{
    class Success<out T>(val data: T): Result<T>()
    /**
     * errorCode stays null for failures that carry no HTTP response.
     */
    class Error<out T>(val errorCode: Int? = null, val errorMessage: String?): Result<T>()
}
