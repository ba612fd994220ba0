/*
 * ProfileTabBase error with nullable code and message; toString prints Error(...).
 */
package com.mitevel.mitevel.ViewModels.profile

data class ErrorState(
    val errorCode: Int?,
    val errorMessage: String?
): ProfileTabBase() {
    override fun toString(): String = "Error(errorCode=$errorCode, errorMessage=$errorMessage)"
}
