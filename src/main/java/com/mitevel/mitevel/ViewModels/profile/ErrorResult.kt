/*
 * ProfileStatusBase error with nullable code and message; toString prints Error(...).
 */
package com.mitevel.mitevel.ViewModels.profile

data class ErrorResult(
    val errorCode: Int?,
    val errorMessage: String?
): ProfileStatusBase() {
    override fun toString(): String = "Error(errorCode=$errorCode, errorMessage=$errorMessage)"
}
