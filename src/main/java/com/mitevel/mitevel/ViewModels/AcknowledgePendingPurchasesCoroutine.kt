package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.payment.PendingPurchasesFetcher
import kotlinx.coroutines.launch

/**
 * An ErrorResult is ignored, and any other non-success result throws NoWhenBranchMatchedException.
 */
internal suspend fun AcknowledgePendingPurchasesCoroutine(viewModel: PaymentViewModel2) {
    val result =
        ApiCalls.safeApiCall { PendingPurchasesFetcher(viewModel.getPendingPurchasesUseCase).fetch() }
    if (result is Result.Success)
        // A null data list is treated as empty, so nothing is retried.
        for (purchase in result.data.orEmpty()) {
            // Only purchases whose state is PURCHASED (1) are retried. Each runs in its own viewModelScope
            // coroutine, so this returns without waiting.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) viewModel.viewModelScope.launch {
                viewModel.purchaseRetry(purchase)
            }
        }
    else if (result !is Result.Error) throw NoWhenBranchMatchedException()
}
