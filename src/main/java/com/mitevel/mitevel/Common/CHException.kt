/*
 * Wraps a failed Retrofit response as a RuntimeException. The initializer copies the response's
 * HTTP code and error text into the fields and logs them.
 */
package com.mitevel.mitevel.Common

import android.util.Log
import retrofit2.Response

class CHException(var response: Response<*>?): RuntimeException() {
    var errorCode: Int? = 0
    var errorMessage: String? = ""
    init {
        errorCode = response?.code()
        errorMessage = getMessage(response)
        Log.d("EXCEPTION_HANDLING", "Error msg is $errorMessage")
    }

    private fun getMessage(response: Response<*>?): String? {
         // Error body text wins over the status message, and a null response gives null; string()
         // reads the body through, so it can be taken only once.
         return when {
            response?.errorBody() != null -> {
                response.errorBody()!!.string()
            }
            response != null -> {
                response.message()
            }
            else -> null
        }
    }
}
