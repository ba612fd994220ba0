/*
 * Resubmits a store purchase to the backend through processPurchase and decides what follows.
 * Success launches purchaseVerify in viewModelScope, and so does an error whose message says the
 * subscription expired or was already processed. Any other error emits ReviewLoadingState.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Common.Result
import kotlinx.coroutines.launch

suspend fun PaymentViewModel2.purchaseRetry(purchase: Purchase) {
        val result = processPaymentUseCase.processPurchase(purchase)
        when (result) {
            is Result.Success -> {
                // Verification runs in its own coroutine, so purchaseRetry returns without waiting
                // for it.
                viewModelScope.launch {
                    purchaseVerify(purchase)
                }
            }
            is Result.Error -> {
                // A purchase the backend reports as already handled is still verified
                if(result.errorMessage != null && (result.errorMessage.contains("Subscription either expired or already processed.")
                            ||  result.errorMessage.contains("Already processed."))) {
                    viewModelScope.launch {
                        purchaseVerify(purchase)
                    }
                } else {
                    paymentResultFlow.emit(ReviewLoadingState.INSTANCE)
                }
            }
        }
    }
