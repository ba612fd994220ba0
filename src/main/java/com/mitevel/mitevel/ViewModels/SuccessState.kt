/*
 * Payment event state with a question id and source, defaulting to 0 and null.
 */
package com.mitevel.mitevel.ViewModels

data class SuccessState(
    var questionId: Long = 0,
    var source:String? = null
) : PaymentEventState()
