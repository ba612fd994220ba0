/*
 * ProfileEventBase error with nullable code and message; toString prints Error(...).
 */
package com.mitevel.mitevel.ViewModels.profile

data class ErrorEvent(val errorCode: Int?, val errorMessage: String?): ProfileEventBase() {
    override fun toString(): String = "Error(errorCode=$errorCode, errorMessage=$errorMessage)"
}
