/*
 * Completed purchase state. ObserveFlowCoroutine fills the formatted next billing date and stores
 * the product duration in type.
 */
package com.mitevel.mitevel.ViewModels

import com.android.billingclient.api.Purchase

data class PurchaseSuccessState(
    val purchase: Purchase,
    val expirationDate: String,
    val type: String
) : QuestionScreenState() {

    override fun toString(): String =
        "Success(purchase=$purchase, expirationDate=$expirationDate, type=$type)"
}
