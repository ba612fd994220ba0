/*
 * Confirms a purchase by forcing a user-information refresh, then emits PurchaseSuccessState with
 * the user's expiration date as renew date and the first product's type, using empty strings where
 * either is null.
 */
package com.mitevel.mitevel.ViewModels

import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Common.Result
import app.util.CommonUtils

suspend fun PaymentViewModel2.purchaseVerify(purchase: Purchase) {
        val result = getUserInformationUseCase(forceUpdate = true)
        when (result) {
            is Result.Success -> {
                val renewDate = result.data?.expirationDate ?: ""
                val productType = CommonUtils.productTypeOf(purchase.products.first()) ?: ""
                paymentResultFlow.emit(PurchaseSuccessState(purchase, renewDate, productType))
            }
            is Result.Error -> {
            }
        }
    }
