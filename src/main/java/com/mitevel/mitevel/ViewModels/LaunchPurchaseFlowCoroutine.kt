/*
 * Marks the review state empty and stores the chosen product before starting billing, so
 * ObserveFlowCoroutine can later read its type, dates and duration. Only an Error changes the
 * state again, to ReviewLoadingState; Success leaves it alone.
 */
package com.mitevel.mitevel.ViewModels

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.payment.PurchaseInitiator

internal suspend fun LaunchPurchaseFlowCoroutine(
    viewModel: PaymentViewModel2, activity: Activity, product: ProductDetails,
) {
    viewModel.paymentResultFlow.value = ReviewEmptyState.INSTANCE
    viewModel.productDetails = SelectedProductDetails(product)
    val result =
        ApiCalls.safeApiCall { PurchaseInitiator(viewModel.launchBillingFlowUseCase).initiate(product, activity) }

    if (result !is Result.Success<*>) {
        if (result is Result.Error)
            viewModel.paymentResultFlow.value = ReviewLoadingState.INSTANCE
        else throw NoWhenBranchMatchedException()
    }
}
